/*
 * Runnable that PasswordForgetResponseHandler posts with runOnUiThread after a network error,
 * showing the connection-error string for 1000 ms through the owning request's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

final class PasswordForgetConnectErrorTask implements Runnable {
    final PasswordForgetResponseHandler holder;

    PasswordForgetConnectErrorTask(PasswordForgetResponseHandler passwordForgetResponseHandler) {
        this.holder = passwordForgetResponseHandler;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.holder.owner.context, this.holder.owner.context.getResources().getString(R.string.net_connect_err), 1000);
    }
}
