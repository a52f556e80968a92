package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.network.LoginListener;

/**
 * After a successful login, this saves the account and closes the login screens.
 */
final class WeiXinRegistDone implements LoginListener {
    private final String password;
    private final String phone;
    final WeiXinRegistActivity activity;

    WeiXinRegistDone(WeiXinRegistActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public final void onSuccess() {
        // The account is saved before any screen is finished.
        WeiXinRegistActivity.saveLoginInfo(activity, phone, password);
        ActivityHelper.init();
        ActivityHelper.finishActivity(LoginActivity.class);
        this.activity.finish();
    }
}
