/*
 * Posts a signed exchange_gamearea request for one item id and leaves parsing to GameAreaCallback,
 * which reads this object's context and listener when the reply arrives.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 游戏区服列表 of one game item
 */
public final class GameAreaRequest {

	Context context;
	GameAreaListener listener;

	public GameAreaRequest(Context context) {
		this.context = context;
	}

	public final void setListener(GameAreaListener listener) {
		this.listener = listener;
	}

	public final void load(String tid) {
		long time = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		// The signed text excludes tid: time 1234 gives
		// job=exchange_gamearea&time=1234&version=1.0.
		sb.append("job=").append("exchange_gamearea").append("&time=").append(time).append("&version=").append("1.0");
		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "exchange_gamearea");
		params.addBodyParameter("tid", tid);
		params.addBodyParameter("time", time + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));
		// A new HttpUtils is made for each call, and no login fields are sent for this job.
		new HttpUtils().send(HttpMethod.POST, "http://api.takeout.example/apis/app/?reqfrom=ANDROID", params,
				new GameAreaCallback(this));
	}
}
