package com.tencent.mm.sdk.modelbase;

// Stand-in for the WeChat SDK request base (see WXAPIFactory for how the stand-in answers).

public abstract class BaseReq {
	public abstract int getType();
}
