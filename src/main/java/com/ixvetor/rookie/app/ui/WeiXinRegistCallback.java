package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.WeixinBindListener;

/**
 * Forwards the login name and password the binding returned to bindWeixin.
 */
final class WeiXinRegistCallback implements WeixinBindListener {
    final WeiXinRegistActivity activity;

    WeiXinRegistCallback(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBound(String loginName, String loginPwd) {
        WeiXinRegistActivity.bindWeixin(this.activity, loginName, loginPwd);
    }
}
