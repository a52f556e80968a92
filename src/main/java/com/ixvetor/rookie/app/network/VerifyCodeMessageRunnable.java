/*
 * Runnable that shows a given message as a short toast in the context of the callback's sender, on
 * whatever thread runs it.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class VerifyCodeMessageRunnable implements Runnable {
    final RegisterVerifyCodeCallback callback;
    private final String message;

    VerifyCodeMessageRunnable(RegisterVerifyCodeCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.callback.sender.context, this.message, 1000);
    }
}
