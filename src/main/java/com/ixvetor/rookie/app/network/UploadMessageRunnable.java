/*
 * HeaderImageUploadCallback posts this when the code isn't 200. It shows the server's info text,
 * captured at construction, as a toast on the uploader's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class UploadMessageRunnable implements Runnable {
    final HeaderImageUploadCallback callback;
    private final String message;

    UploadMessageRunnable(HeaderImageUploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.callback.uploader.context, this.message, 1000);
    }
}
