package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.WeixinCodeSuccessListener;

/**
 * Completes the binding once the WeChat code step succeeds.
 */
final class WeiXinBindCallback implements WeixinCodeSuccessListener {
    final WeiXinRegistActivity activity;

    WeiXinBindCallback(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        WeiXinRegistActivity.finishBinding(this.activity);
    }
}
