package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.WeixinCodeSuccessListener;

/**
 * Starts the resend countdown once the WeChat verify code is sent.
 */
final class WeiXinBindCallback implements WeixinCodeSuccessListener {
    final WeiXinRegistActivity activity;

    WeiXinBindCallback(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        WeiXinRegistActivity.startCountdown(this.activity);
    }
}
