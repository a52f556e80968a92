/*
 * After a successful login, tells the account tab to refresh its login state. If that tab's
 * fragment has not been created yet, nothing happens.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.LoginListener;
import com.ixvetor.rookie.app.ui.fragment.AccountFragment;

final class SecondFragmentRefresh implements LoginListener {
    final SecondActivity activity;

    SecondFragmentRefresh(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        if (this.activity.fragments[3] != null) {
            ((AccountFragment) this.activity.fragments[3]).refreshLoginState();
        }
    }
}
