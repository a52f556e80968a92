package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

public final class OrderDeleteRequest {
	private AppContext app;
	Context context;
	OrderDeleteListener listener;
	boolean showLoading = false;

	public OrderDeleteRequest(Context context) {
		this.context = context;
		app = (AppContext) this.context.getApplicationContext();
	}

	public final void delete(String orderName) {
		HttpRequestThread thread = new HttpRequestThread();
		thread.setUrl("http://api.example/apis/app/?reqfrom=ANDROID");

		long time = System.currentTimeMillis();
		StringBuffer buffer = new StringBuffer()
				.append("job=").append("order_food_del").append("&time=")
				.append(time).append("&version=").append("1.0");

		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.a("job", "order_food_del");
		params.a("loginname", app.getLoginName());
		params.a("loginpwd", app.loginPwd);
		params.a("ordername", orderName);
		params.a("time", time + "");
		params.a("version", "1.0");
		params.a("key", SignUtil.sign(buffer.toString()));

		(new com.lidroid.xutils.HttpUtils()).send(HttpRequest.HttpMethod.POST,
				"http://api.example/apis/app/?reqfrom=ANDROID", params,
				new OrderDeleteCallback(this));
	}

	public final void setListener(OrderDeleteListener orderDeleteListener) {
		this.listener = orderDeleteListener;
	}

}
