package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.WeixinBindListener;

/**
 * Forwards the WeChat union and open IDs to bindWeixin.
 */
final class WeiXinRegistCallback implements WeixinBindListener {
    final WeiXinRegistActivity activity;

    WeiXinRegistCallback(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBound(String unionId, String openId) {
        WeiXinRegistActivity.bindWeixin(this.activity, unionId, openId);
    }
}
