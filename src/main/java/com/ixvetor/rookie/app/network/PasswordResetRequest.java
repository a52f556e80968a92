/*
 * Sends a password_forget request with the login name, new password and verification code as a
 * signed POST. All reply handling, including closing the screen, is left to PasswordResetCallback.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

public final class PasswordResetRequest {
	private AppContext app;
	Context context;
	PasswordResetListener listener;
	/**
	 * Defaults to true. PasswordResetCallback reads it in onStart to decide on the loading
	 * indicator.
	 */
	boolean showLoading = true;

	public PasswordResetRequest(Context context) {
		this.context = context;
		app = (AppContext) context.getApplicationContext();
	}

	public final void send(String name, String pwd, String validateCode) {

		long time = System.currentTimeMillis();
		// The signed string covers only job, time and version, with the same timestamp that is
		// sent as the time field.
		StringBuffer signSource = new StringBuffer()
				.append("job=").append("password_forget").append("&time=")
				.append(time).append("&version=").append("1.0");

		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("job", "password_forget");
		params.addBodyParameter("loginname", name);
		params.addBodyParameter("newpassword", pwd);
		params.addBodyParameter("verifycode", validateCode);
		params.addBodyParameter("time", time + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(signSource.toString()));

		(new com.lidroid.xutils.HttpUtils()).send(HttpRequest.HttpMethod.POST,
				"http://api.example/apis/app/?reqfrom=ANDROID", params,
				new PasswordResetCallback(this));
	}

}
