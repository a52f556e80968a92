/*
 * Starts RegistInputPhoneActivity from the login screen with a plain intent; the login screen
 * stays open below it.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the first registration step.
 */
final class RegistClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegistClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, RegistInputPhoneActivity.class));
    }
}
