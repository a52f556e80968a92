/*
 * Restarts the code countdown after a resend succeeds. The work is moved from the request's thread
 * to the UI thread.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.RegisterSuccessListener;

/**
 * The code was sent again: restart the countdown. Called on the request's worker thread.
 */
final class ResendCodeCallback implements RegisterSuccessListener, Runnable {
    final RegistInputCodeActivity activity;

    ResendCodeCallback(RegistInputCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // The object passes itself as the runnable, so startCountdown always runs on the UI
        // thread.
        this.activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        this.activity.startCountdown();
    }
}
