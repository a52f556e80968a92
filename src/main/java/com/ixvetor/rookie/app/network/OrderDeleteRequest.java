/*
 * Sends an order_food_del request for one order through xUtils HttpUtils, signed and carrying the
 * stored login name and password. OrderDeleteCallback handles the reply and calls the listener set
 * through setListener.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

public final class OrderDeleteRequest {
	private AppContext app;
	Context context;
	OrderDeleteListener listener;
	/**
	 * Defaults to false and is package-private, so only same-package code can turn it on.
	 * OrderDeleteCallback reads it in onStart.
	 */
	boolean showLoading = false;

	public OrderDeleteRequest(Context context) {
		this.context = context;
		app = (AppContext) this.context.getApplicationContext();
	}

	public final void delete(String orderName) {
		HttpRequestThread thread = new HttpRequestThread();
		thread.setUrl("http://api.example/apis/app/?reqfrom=ANDROID");

		long time = System.currentTimeMillis();
		// Signs job, time and version in that order with the same timestamp sent as time, e.g.
		// job=order_food_del&time=12345&version=1.0.
		StringBuffer buffer = new StringBuffer()
				.append("job=").append("order_food_del").append("&time=")
				.append(time).append("&version=").append("1.0");

		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("job", "order_food_del");
		params.addBodyParameter("loginname", app.getLoginName());
		params.addBodyParameter("loginpwd", app.loginPwd);
		params.addBodyParameter("ordername", orderName);
		params.addBodyParameter("time", time + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(buffer.toString()));

		(new com.lidroid.xutils.HttpUtils()).send(HttpRequest.HttpMethod.POST,
				"http://api.example/apis/app/?reqfrom=ANDROID", params,
				new OrderDeleteCallback(this));
	}

	public final void setListener(OrderDeleteListener orderDeleteListener) {
		this.listener = orderDeleteListener;
	}

}
