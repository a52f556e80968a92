/*
 * Stores the share content the server returned and finishes a share that is waiting for it.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.AppShareEntity;
import com.ixvetor.rookie.app.network.ShareInfoListener;

/**
 * Keeps the loaded share content and shows the share panel when a share was asked for.
 */
final class ShareInfoCallback implements ShareInfoListener {
    final AboutActivity activity;

    ShareInfoCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShareInfo(AppShareEntity entity) {
        this.activity.shareEntity = entity;
        if (this.activity.sharePending) {
            // The flag is cleared before showShare, so a later load shows no panel unless the
            // share button is tapped again.
            this.activity.sharePending = false;
            this.activity.showShare();
        }
    }
}
