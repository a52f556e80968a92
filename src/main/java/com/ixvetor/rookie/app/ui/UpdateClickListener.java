/*
 * Runs a version check when tapped. The listener answers with either the update offer or a toast
 * saying the app is up to date.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.network.VersionCheckRequest;
import com.ixvetor.rookie.app.network.VersionListener;
import com.ixvetor.rookie.app.util.AppUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Manual update check: a newer version goes through UpdateOfferListener's offer, otherwise
 * "already newest".
 */
final class UpdateClickListener implements View.OnClickListener, VersionListener {
    final AboutActivity activity;

    UpdateClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A new request is built on each tap, and this object is its listener, so the answer comes
        // back to onNewVersion below.
        VersionCheckRequest request = new VersionCheckRequest(this.activity);
        request.setListener(this);
        request.send();
    }

    @Override
    public final void onNewVersion(String version, String url) {
        // Same comparison as UpdateOfferListener, which then offers the update.
        if (AppUtils.compareVersion(version, AppUtils.getVersionName(this.activity)) > 0) {
            // A fresh UpdateOfferListener repeats the comparison and shows the offer. Keep both
            // checks the same, or a newer version may get neither message.
            new UpdateOfferListener(this.activity).onNewVersion(version, url);
        } else {
            ToastUtil.show(this.activity, "已是最新版本", 2000);
        }
    }
}
