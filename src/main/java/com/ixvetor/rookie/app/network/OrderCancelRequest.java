/*
 * Sends an order_food_cancel request for one order, signed and carrying the stored login name and
 * password. It runs on an HttpRequestThread whose callback is OrderCancelCallback. Call
 * setListener before cancel for success to be reported, since the callback reads the listener from
 * this object when the reply arrives.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class OrderCancelRequest {
	private boolean showLoading = false;
	private AppContext app;
	Context context;
	OrderCancelListener listener;

	public OrderCancelRequest(Context context) {
		this.context = context;
		app = (AppContext) this.context.getApplicationContext();
	}

	public final void cancel(String orderName) {
		if (showLoading) {
			ToastUtil.show(context, "提交中...", 1000);

		}
		HttpRequestThread httpRequestThread = new HttpRequestThread();
		httpRequestThread.setUrl("http://api.example/apis/app/?reqfrom=ANDROID");
		long l = System.currentTimeMillis();
		// Only job, time and version are signed, using the same timestamp as the time field.
		StringBuffer stringBuffer = new StringBuffer()
				.append("job=")
				.append("order_food_cancel")
				.append("&time=")
				.append(l)
				.append("&version=")
				.append("1.0");
		// The array is fixed at seven entries. Adding a parameter means enlarging it, or the new
		// index is out of bounds.
		NameValuePair[] arrayOfNameValuePair = new NameValuePair[7];
		arrayOfNameValuePair[0] = new BasicNameValuePair("job",
				"order_food_cancel");
		arrayOfNameValuePair[1] = new BasicNameValuePair("loginname",
				app.getLoginName());
		arrayOfNameValuePair[2] = new BasicNameValuePair("loginpwd",
				app.loginPwd);
		arrayOfNameValuePair[3] = new BasicNameValuePair("ordername",
				orderName);
		arrayOfNameValuePair[4] = new BasicNameValuePair("time", "" + l);
		arrayOfNameValuePair[5] = new BasicNameValuePair("version", "1.0");
		arrayOfNameValuePair[6] = new BasicNameValuePair("key",
				SignUtil.sign(stringBuffer.toString()));
		// URL, parameters and listener are all set before start so the thread has them when it
		// runs.
		httpRequestThread.setParams(arrayOfNameValuePair);
		httpRequestThread.setListener(new OrderCancelCallback(this));
		httpRequestThread.start();
	}

	public final void setListener(OrderCancelListener listener) {
		this.listener = listener;
	}
}
