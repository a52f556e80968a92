package com.tencent.mm.sdk.modelbase;

// Stand-in for the WeChat SDK response base: errCode 0 = done, -2 = cancelled by the user.

public abstract class BaseResp {
	public static final int ERR_OK = 0;
	public static final int ERR_USER_CANCEL = -2;

	public int errCode;

	public abstract int getType();
}
