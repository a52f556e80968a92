/*
 * Receives WeChat's callbacks. Each incoming intent, whether at creation or as a new intent, is
 * handed to the WeChat API, which calls onReq or onResp. Any request or unsuccessful response
 * closes the screen. A successful sign-in response starts the server login and keeps the screen
 * open until WXLoginResult finishes it.
 */
package com.ixvetor.takeout.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvetor.rookie.app.network.WeixinLoginRequester;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat answers the sign-in request here (the SDK's convention: <package>.wxapi.WXEntryActivity).
 * A granted sign-in hands its code to the server's WeChat login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
		// An intent the API cannot handle leaves nothing to answer, so the screen closes at once.
		if (!api.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the latest callback.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ERR_OK) {
			WeixinLoginRequester requester = new WeixinLoginRequester(this);
			requester.setListener(new WXLoginResult(this));
			requester.loginWeixin(((SendAuth.Resp) resp).code);
		} else {
			finish();
		}
	}
}
