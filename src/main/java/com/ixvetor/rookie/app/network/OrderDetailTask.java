/*
 * Builds and sends a signed POST asking for one order, passing the task itself to
 * OrderDetailResponse for the reply. Set the listener and loading flag before load, since the
 * response object is handed this task.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * Loads one order of the user (job order_food_show).
 */
public final class OrderDetailTask {

	private AppContext appContext;
	Context context;
	OrderDetailListener listener;
	boolean showLoading = true;

	public OrderDetailTask(Context context) {
		this.context = context;
		// Throws ClassCastException unless the application context is an AppContext, which
		// supplies the login name and password sent with each request.
		appContext = (AppContext) context.getApplicationContext();
	}

	public void setListener(OrderDetailListener listener) {
		this.listener = listener;
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	public void load(String orderName) {
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		// One clock reading feeds both this signed text and the time field. At time 123 the signed
		// text reads job=order_food_show&time=123&version=1.0, and orderName is not part of it.
		sb.append("job=").append("order_food_show")
				.append("&time=").append(now).append("&version=")
				.append("1.0");
		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "order_food_show");
		params.addBodyParameter("loginname", appContext.getLoginName());
		params.addBodyParameter("loginpwd", appContext.loginPwd);
		params.addBodyParameter("ordername", orderName);
		params.addBodyParameter("time", now + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID", params,
				new OrderDetailResponse(this));
	}
}
