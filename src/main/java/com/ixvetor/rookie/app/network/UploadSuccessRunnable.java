/*
 * HeaderImageUploadCallback posts this when the code is 200. It shows a fixed success toast on the
 * uploader's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class UploadSuccessRunnable implements Runnable {
    final HeaderImageUploadCallback callback;

    UploadSuccessRunnable(HeaderImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.callback.uploader.context, "头像上传成功", 1000);
    }
}
