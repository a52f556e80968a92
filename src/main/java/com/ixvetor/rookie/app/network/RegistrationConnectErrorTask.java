/*
 * Runnable that RegistrationResponseHandler posts to the UI thread after a network error, showing
 * the connection-error string for 1000 ms via the owning request's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

final class RegistrationConnectErrorTask implements Runnable {
    final RegistrationResponseHandler holder;

    RegistrationConnectErrorTask(RegistrationResponseHandler registrationResponseHandler) {
        this.holder = registrationResponseHandler;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.holder.owner.context, this.holder.owner.context.getResources().getString(R.string.net_connect_err), 1000);
    }
}
