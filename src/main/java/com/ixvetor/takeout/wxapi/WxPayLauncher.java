/*
 * Holds a WeChat API instance bound to an order's app id. pay copies that order's fields unchanged
 * into a PayReq, registers the app id, then sends the request.
 */
package com.ixvetor.takeout.wxapi;

import android.content.Context;

import com.ixvetor.rookie.app.bean.WeixinPayInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Sends the server's WeChat pay order (WeixinPayInfo) to WeChat as a PayReq.
 */
public final class WxPayLauncher {
	private final IWXAPI api;

	public WxPayLauncher(Context context, WeixinPayInfo info) {
		api = WXAPIFactory.createWXAPI(context, info.getAppId());
	}

	public final void pay(WeixinPayInfo info) {
		PayReq req = new PayReq();
		req.appId = info.getAppId();
		req.partnerId = info.getPartnerId();
		req.prepayId = info.getPrepayId();
		req.nonceStr = info.getNonceStr();
		req.timeStamp = info.getTimeStamp();
		req.packageValue = info.getPackageValue();
		req.sign = info.getSign();
		// Registration comes before sendReq, which needs the app id registered with WeChat.
		api.registerApp(info.getAppId());
		api.sendReq(req);
	}
}
