/*
 * Sends a signed exchange_getlist POST for one category type, with no login fields, and hands the
 * reply to ScoreItemCallback, which reads this request's context and listener. Set the listener
 * before load, since the callback reads it only when the reply arrives.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 积分兑换分类列表 (the items of one points-shop category)
 */
public final class ScoreItemRequest {

	Context context;
	PointsRecommendListener listener;

	public ScoreItemRequest(Context context) {
		this.context = context;
	}

	public final void setListener(PointsRecommendListener listener) {
		this.listener = listener;
	}

	public final void load(String type) {
		long time = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		// Signed text at time 123 is job=exchange_getlist&time=123&version=1.0. The type is not
		// part of it.
		sb.append("job=").append("exchange_getlist").append("&time=").append(time).append("&version=").append("1.0");
		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "exchange_getlist");
		params.addBodyParameter("type", type);
		params.addBodyParameter("time", time + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));
		new HttpUtils().send(HttpMethod.POST, "http://api.takeout.example/apis/app/?reqfrom=ANDROID", params,
				new ScoreItemCallback(this));
	}
}
