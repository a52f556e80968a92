/*
 * Starts the resend countdown once the forgotten-password code was sent, moving the work to the UI
 * thread.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.PasswordForgetListener;

/**
 * The password code was sent: start the countdown. Called on the request's worker thread.
 */
final class SendCodeCallback implements PasswordForgetListener, Runnable {
    final FrogetPwdActivity activity;

    SendCodeCallback(FrogetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // The object passes itself as the runnable, so startCountdown never runs on the network
        // thread.
        this.activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        this.activity.startCountdown();
    }
}
