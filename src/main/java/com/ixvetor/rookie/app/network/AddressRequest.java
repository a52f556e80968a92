/*
 * Builds and posts a signed address-list request and hands the reply to AddressResponse, which
 * reads this object's package-private fields. enableProgress must come before load because
 * showProgress is read when the request starts; the listener is read only once a reply arrives.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * Loads the user's addresses (job common_contact_list) into AppContext's address list and tells
 * the listener, if any.
 */
public final class AddressRequest {

	AppContext appContext;
	Context context;
	AddressListener listener;
	boolean showProgress = false;

	public AddressRequest(Context context) {
		this.context = context;
		appContext = (AppContext) context.getApplicationContext();
	}

	public void enableProgress() {
		showProgress = true;
	}

	public void setListener(AddressListener listener) {
		this.listener = listener;
	}

	public void load() {
		long now = System.currentTimeMillis();
		// The signed text covers only job, time and version: time 1234 gives
		// job=common_contact_list&time=1234&version=1.0, while the login fields are sent but not
		// signed.
		StringBuffer sb = new StringBuffer();
		sb.append("job=").append("common_contact_list")
				.append("&time=").append(now).append("&version=")
				.append("1.0");
		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "common_contact_list");
		params.addBodyParameter("loginname", appContext.getLoginName());
		params.addBodyParameter("loginpwd", appContext.loginPwd);
		params.addBodyParameter("time", now + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "http://api.example/apis/app/?reqfrom=ANDROID", params,
				new AddressResponse(this));
	}
}
