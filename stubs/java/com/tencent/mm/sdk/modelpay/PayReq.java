package com.tencent.mm.sdk.modelpay;

// Stand-in for the WeChat SDK pay request (the stand-in never pays; see WXAPIFactory).

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
	public static final int TYPE = 5;

	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;

	@Override
	public int getType() {
		return TYPE;
	}
}
