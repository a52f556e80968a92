/*
 * Starts the resend countdown on the WeChat registration screen once the verify code has been
 * sent.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.WeixinCodeSuccessListener;

/**
 * Starts the resend countdown once the WeChat verify code is sent.
 */
final class WeiXinCodeSentCallback implements WeixinCodeSuccessListener {
    final WeiXinRegistActivity activity;

    WeiXinCodeSentCallback(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        WeiXinRegistActivity.startCountdown(this.activity);
    }
}
