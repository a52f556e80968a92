package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.WeixinBindListener;

/**
 * Forwards the login name and password the binding returned to loginAfterBind.
 */
final class WeiXinRegistCallback implements WeixinBindListener {
    final WeiXinRegistActivity activity;

    WeiXinRegistCallback(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBound(String loginName, String loginPwd) {
        WeiXinRegistActivity.loginAfterBind(this.activity, loginName, loginPwd);
    }
}
