/*
 * Click handler of the update offer: it dismisses the loading indicator and starts
 * UpdateDownloader on the offering activity with the url captured at construction.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.network.UpdateDownloader;

final class UpdateClick implements View.OnClickListener {
    private final String url;

    final UpdateOfferListener callback;

    UpdateClick(UpdateOfferListener callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        ToastUtil.dismissLoading();
        new UpdateDownloader(this.callback.activity).download(this.url);
    }
}
