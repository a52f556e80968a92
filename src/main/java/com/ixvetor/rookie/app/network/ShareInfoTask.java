/*
 * Sends a signed get_share_info POST with no login or other arguments and lets
 * ShareInfoResponseCallback deliver the result. Set the listener before load, since the callback
 * reads it only when the reply arrives.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 获取分享应用的内容
 */
public final class ShareInfoTask {
	Context context;
	ShareInfoListener listener;

	public ShareInfoTask(Context context) {
		this.context = context;
	}

	public void load() {
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		// Signed text at time 123 is job=get_share_info&time=123&version=1.0, using the same now
		// as the time field.
		sb.append("job=").append("get_share_info")
				.append("&time=").append(now).append("&version=")
				.append("1.0");

		RequestParams httpParams = new RequestParams();
		httpParams.addBodyParameter("job", "get_share_info");
		httpParams.addBodyParameter("time", now + "");
		httpParams.addBodyParameter("version", "1.0");
		httpParams.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, "http://api.example/apis/app/?reqfrom=ANDROID", httpParams,
				new ShareInfoResponseCallback(this));
	}

	public void setListener(ShareInfoListener listener) {
		this.listener = listener;
	}
}
