/*
 * Sets the shared MainTabState.tab to 4 and then finishes the login screen, so whatever reads that
 * field after this screen closes sees tab 4.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.bean.MainTabState;

/**
 * The title-bar back button; does what the back key does.
 */
final class LoginBackListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainTabState.tab = 4;
        this.activity.finish();
    }
}
