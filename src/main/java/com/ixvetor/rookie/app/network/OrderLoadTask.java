/*
 * Builds the signed order_food_list POST for one page of orders and sends it with an
 * OrderLoadResponse that reads this task's context, listener and showLoading. Set the listener and
 * showLoading before load, since the response checks them when the request starts and ends.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * Loads one page of the user's orders of a period (job order_food_list).
 */
public final class OrderLoadTask {

	private AppContext appContext;
	Context context;
	OrderLoadListener listener;
	boolean showLoading = true;

	public OrderLoadTask(Context context) {
		this.context = context;
		appContext = (AppContext) context.getApplicationContext();
	}

	public void setListener(OrderLoadListener listener) {
		this.listener = listener;
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	/**
	 * timeSlot goes out under the body key timesolt and lastId under lastid. Neither is part of
	 * the signed text.
	 */
	public void load(String lastId, String timeSlot) {
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		// Signed text at time 123 is job=order_food_list&time=123&version=1.0, built from the same
		// now as the time field.
		sb.append("job=").append("order_food_list")
				.append("&time=").append(now).append("&version=")
				.append("1.0");
		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "order_food_list");
		params.addBodyParameter("loginname", appContext.getLoginName());
		params.addBodyParameter("loginpwd", appContext.loginPwd);
		params.addBodyParameter("timesolt", timeSlot);
		params.addBodyParameter("lastid", lastId);
		params.addBodyParameter("time", now + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID", params,
				new OrderLoadResponse(this));
	}
}
