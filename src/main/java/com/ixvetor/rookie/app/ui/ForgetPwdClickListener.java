/*
 * Login screen link to the forgotten-password screen; the login activity is not finished, so back
 * returns to it.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the forgotten-password screen.
 */
final class ForgetPwdClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgetPwdClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, FrogetPwdActivity.class));
    }
}
