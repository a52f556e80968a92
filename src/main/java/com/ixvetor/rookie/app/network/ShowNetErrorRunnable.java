/*
 * RegisterVerifyCodeCallback posts this on a network error. It reads the net_connect_err string
 * resource from the sender's context and shows that text as a toast.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

final class ShowNetErrorRunnable implements Runnable {
    final RegisterVerifyCodeCallback callback;

    ShowNetErrorRunnable(RegisterVerifyCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.callback.sender.context, this.callback
                .sender.context.getResources().getString(R.string.net_connect_err),
                1000);
    }
}
