/*
 * Sends the signed welcome request and holds the serverconfig preferences, which WelcomeCallback
 * uses both to replay the cached configuration at start and to store the new one.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

public final class ServerConfigLoader {
	Context context;
	SharedPreferences preferences;
	ServerConfigListener listener;

	public ServerConfigLoader(Context context) {
		this.context = context;
		// Opened once here, so the callback's read in onStart and its write in onSuccess use the
		// same preferences file.
		preferences = context.getSharedPreferences("serverconfig", Context.MODE_PRIVATE);
	}

	/**
	 * Signs job=welcome, time and version from one clock reading; no user fields are sent.
	 */
	public void requestWelcome() {

		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		sb.append("job=").append("welcome")
				.append("&time=").append(now).append("&version=")
				.append("1.0");

		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "welcome");
		params.addBodyParameter("time", now + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID", params,
				new WelcomeCallback(this));
	}

	public void setListener(ServerConfigListener listener) {
		this.listener = listener;
	}

}
