/*
 * After the login that follows binding succeeds, saves the login name and password, closes
 * LoginActivity through ActivityHelper and finishes the registration screen, in that order.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.network.LoginListener;

final class WeiXinRegistDone implements LoginListener {
    /**
     * These are held from construction so they are saved only once the login succeeds.
     */
    private final String loginPwd;
    private final String loginName;
    final WeiXinRegistActivity activity;

    WeiXinRegistDone(WeiXinRegistActivity activity, String loginName, String loginPwd) {
        this.activity = activity;
        this.loginName = loginName;
        this.loginPwd = loginPwd;
    }

    @Override
    public final void onSuccess() {
        WeiXinRegistActivity.saveLoginInfo(activity, loginName, loginPwd);
        ActivityHelper.init();
        ActivityHelper.finishActivity(LoginActivity.class);
        this.activity.finish();
    }
}
