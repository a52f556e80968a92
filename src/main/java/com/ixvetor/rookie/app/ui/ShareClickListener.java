/*
 * Starts a share, fetching the share content first if it has not been loaded.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Shares the app; the share content is fetched first when not loaded yet.
 */
final class ShareClickListener implements View.OnClickListener {
    final AboutActivity activity;

    ShareClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.shareEntity == null) {
            // The flag is set before the load starts, so ShareInfoCallback knows to open the share
            // panel once the content arrives.
            this.activity.sharePending = true;
            this.activity.loadShareInfo();
        } else {
            this.activity.showShare();
        }
    }
}
