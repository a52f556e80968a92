/*
 * Sends a signed version_check POST tagged with type android and no login fields.
 * VersionCheckCallback handles the reply and calls the listener set through setListener.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.util.SignUtil;

public final class VersionCheckRequest {
	Context context;
	VersionListener listener;
	/**
	 * Defaults to false. VersionCheckCallback reads it in onStart.
	 */
	boolean showLoading = false;

	public VersionCheckRequest(Context context) {
		this.context = context;
	}

	public final void send() {
		long time = System.currentTimeMillis();
		// Signs job, time and version only, and the type field is sent outside the signed string.
		StringBuffer buffer = new StringBuffer()
				.append("job=").append("version_check").append("&time=")
				.append(time).append("&version=").append("1.0");

		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("job", "version_check");
		params.addBodyParameter("time", time + "");
		params.addBodyParameter("type", "android");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(buffer.toString()));
		(new com.lidroid.xutils.HttpUtils()).send(HttpRequest.HttpMethod.POST,
				"http://api.example/apis/app/?reqfrom=ANDROID", params,
				new VersionCheckCallback(this));
	}

	public final void setListener(VersionListener listener) {
		this.listener = listener;
	}
}
