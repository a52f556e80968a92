package com.tencent.mm.sdk.openapi;

// Stand-in for the WeChat SDK entry point (made by WXAPIFactory; see there for the behaviour).

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
