/*
 * HeaderImageUploadCallback posts this when the upload thread reports an error. It shows the
 * net_connect_err string resource as a toast on the uploader's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

final class UploadNetErrorRunnable implements Runnable {
    final HeaderImageUploadCallback callback;

    UploadNetErrorRunnable(HeaderImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.callback.uploader.context, this.callback.uploader.context.getResources().
                        getString(R.string.net_connect_err),
                1000);
    }
}
