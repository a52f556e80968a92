/*
 * Runnable posted by RegistrationResponseHandler to show the server's info text from a non-200
 * registration reply for 1000 ms.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class RegistrationErrorMessageTask implements Runnable {
    private final String message;
    final RegistrationResponseHandler holder;

    RegistrationErrorMessageTask(RegistrationResponseHandler registrationResponseHandler, String message) {
        this.holder = registrationResponseHandler;
        this.message = message;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.holder.owner.context, this.message, 1000);
    }
}
