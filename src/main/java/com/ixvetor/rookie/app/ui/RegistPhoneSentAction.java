/*
 * Acts as both the code-request listener and the Runnable it posts: onSuccess hops to the UI
 * thread, where run opens RegistInputCodeActivity carrying the phone number.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;

import com.ixvetor.rookie.app.network.RegisterSuccessListener;

final class RegistPhoneSentAction implements RegisterSuccessListener, Runnable {
    /**
     * Number the code was requested for, captured at construction.
     */
    private final String phone;
    final RegistInputPhoneActivity activity;

    RegistPhoneSentAction(RegistInputPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void onSuccess() {
        // called on the request's worker thread
        this.activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, RegistInputCodeActivity.class);
        intent.putExtra("phone", this.phone);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
