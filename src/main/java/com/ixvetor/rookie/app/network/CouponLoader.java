/*
 * Sends the signed coupon request for the logged-in user and holds the context, listener and
 * loading flag that CouponCallback reads later.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

public final class CouponLoader {

	private AppContext appContext;
	/**
	 * Defaults to true, so the loading indicator shows unless setShowLoading(false) is called
	 * first.
	 */
	boolean showLoading = true;
	Context context;
	CouponListener listener;

	public CouponLoader(Context context) {
		this.context = context;
		// The cast requires the application object to be an AppContext; otherwise construction
		// throws ClassCastException.
		appContext = (AppContext) context.getApplicationContext();
	}

	/**
	 * The signed string covers only job=get_coupon, time and version. loginname and loginpwd come
	 * from AppContext when the call is made and are sent in the body without being signed.
	 */
	public void requestCoupons() {
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		sb.append("job=").append("get_coupon")
				.append("&time=").append(now).append("&version=")
				.append("1.0");

		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "get_coupon");
		params.addBodyParameter("loginname", appContext.getLoginName());
		params.addBodyParameter("loginpwd", appContext.loginPwd);
		params.addBodyParameter("time", now + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID", params,
				new CouponCallback(this));
	}


	public void setListener(CouponListener listener) {
		this.listener = listener;
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}
}
