/*
 * After a successful login, saves the login info, sets MainTabState.tab to 3 only when the
 * activity has fromAccountTab set, then finishes the screen.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.MainTabState;
import com.ixvetor.rookie.app.network.LoginListener;

/**
 * Logged in: keep the name and password for the next start and go back; opened from the
 * account tab, that tab is shown again.
 */
final class LoginResultListener implements LoginListener {
    final LoginActivity activity;

    LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // Saving happens before anything else, while the activity is still open.
        LoginActivity.saveLoginInfo(this.activity);
        if (this.activity.fromAccountTab) {
            // Otherwise the tab field keeps whatever value it already had.
            MainTabState.tab = 3;
        }
        this.activity.finish();
    }
}
