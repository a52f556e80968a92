/*
 * Binds the phone to the activity's WeChat openid once the server accepts the verify code.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.WeixinCodeSuccessListener;

/**
 * The code was accepted: bind the phone to the WeChat openid.
 */
final class WeiXinCheckCodeCallback implements WeixinCodeSuccessListener {
    private final String phone;
    private final String code;
    final WeiXinRegistActivity activity;

    WeiXinCheckCodeCallback(WeiXinRegistActivity activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public final void onSuccess() {
        // Phone and code are the ones fixed at construction. The openid is read from the activity
        // at the moment of success.
        WeiXinRegistActivity.regist(this.activity, this.phone, this.code, this.activity.openId);
    }
}
