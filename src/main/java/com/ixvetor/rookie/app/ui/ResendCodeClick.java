/*
 * Asks for another registration code without reading any input field.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Sends the registration code again to the same phone.
 */
final class ResendCodeClick implements View.OnClickListener {
    final RegistInputCodeActivity activity;

    ResendCodeClick(RegistInputCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity's stored phone is reused, so the code goes to the number the screen was
        // opened with.
        RegistInputCodeActivity.requestCode(this.activity, this.activity.phone);
    }
}
