/*
 * Opens the final registration step with the phone and the accepted code, posting the screen
 * change to the UI thread.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;

import com.ixvetor.rookie.app.network.RegistrationListener;

/**
 * The code was accepted: open the last registration step with the phone and the code. Called on
 * the request's worker thread, so the screen is opened on the UI thread.
 */
final class VerifyCodeCallback implements RegistrationListener, Runnable {
    /**
     * The code is fixed when the listener is built, so the value that was checked is the one
     * passed on.
     */
    private final String code;
    final RegistInputCodeActivity activity;

    VerifyCodeCallback(RegistInputCodeActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onSuccess() {
        this.activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.activity, RegistPerfectActivity.class);
        // The phone is read from the activity when run executes, not captured at construction like
        // the code.
        intent.putExtra("phone", this.activity.phone);
        intent.putExtra("code", this.code);
        this.activity.startActivity(intent);
    }
}
