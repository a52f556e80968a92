package com.ixvetor.rookie.app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Opens this app's page in the app market.
 */
final class RateClickListener implements View.OnClickListener {
    final AboutActivity activity;

    RateClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        try {
            // startActivity reports a missing handler by throwing, so the call is wrapped.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this.activity, "没有找到应用市场", 2000);
        }
    }
}
