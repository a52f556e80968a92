/*
 * Collects the cart, pay type, selected address and coupon into one signed order_food_add form and
 * posts it on a new HttpRequestThread. The activity, context, appContext and listener fields come
 * from PayRequester, and the reply reaches OrderPayCallback on the worker thread together with the
 * chosen payMode.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;
import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交订单: creates the order from the cart on the server and starts paying it; the reply is
 * handled by OrderPayCallback as for an unpaid order.
 */
public final class CreateOrderRequest extends PayRequester {

	public CreateOrderRequest(Context context, Activity activity) {
		this.activity = activity;
		this.context = context;
		this.appContext = (AppContext) context.getApplicationContext();
	}

	public final void setListener(ActionCallback listener) {
		this.listener = listener;
	}

	public final void submit(List<OrderEntity> cart, int payMode, String sendTime, String remark) {
		ToastUtil.showLoading(context, "提交中...", false);
		// payMode is matched against PayType.codes: codes[0] gives Balance, codes[1] gives Alipay,
		// and any other value, unknown ones included, gives Weixin. The display name is stored on
		// AppContext before sending.
		final String payType;
		if (PayType.codes[0] == payMode) {
			payType = "Balance";
			appContext.setPayTypeName("余额支付");
		} else if (PayType.codes[1] == payMode) {
			payType = "Alipay";
			appContext.setPayTypeName("支付宝");
		} else {
			payType = "Weixin";
			appContext.setPayTypeName("微信");
		}
		// Each cart entry becomes an object with id and num, the count as text; e.g. id 7 with
		// count 2 gives {"id":"7","num":"2"}, and an empty cart sends [].
		JSONArray items = new JSONArray();
		try {
			for (OrderEntity entity : cart) {
				JSONObject item = new JSONObject();
				item.put("id", entity.getId());
				item.put("num", "" + entity.getCount());
				items.put(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// With no selected address, username, mobile, address, lat and lon are sent as empty
		// strings rather than left out; a null coupon id likewise becomes an empty string.
		ContactEntity address = appContext.getSelectedAddress();
		String couponId = appContext.getSelectedCoupon().getId();
		long time = System.currentTimeMillis();
		String job = "order_food_add";
		StringBuffer sb = new StringBuffer();
		// Only job, time and version are signed: job=order_food_add&time=1234&version=1.0.
		sb.append("job=").append(job).append("&time=").append(time).append("&version=")
				.append("1.0");
		HttpRequestThread thread = new HttpRequestThread();
		thread.setUrl("http://api.shop.example/apis/app/?reqfrom=ANDROID");
		thread.setParams(new NameValuePair[] {
				new BasicNameValuePair("job", job),
				new BasicNameValuePair("loginname", appContext.getLoginName()),
				new BasicNameValuePair("loginpwd", appContext.loginPwd),
				new BasicNameValuePair("kid", appContext.shopId),
				new BasicNameValuePair("items", items.toString()),
				new BasicNameValuePair("paytype", payType),
				new BasicNameValuePair("couponid", couponId == null ? "" : couponId),
				new BasicNameValuePair("sendtime", sendTime),
				new BasicNameValuePair("remark", remark),
				new BasicNameValuePair("username", address == null ? "" : address.getUsername()),
				new BasicNameValuePair("mobile", address == null ? "" : address.getMobile()),
				new BasicNameValuePair("address", address == null ? "" : address.getAddress()),
				new BasicNameValuePair("lat", address == null ? "" : address.getLat()),
				new BasicNameValuePair("lon", address == null ? "" : address.getLon()),
				new BasicNameValuePair("time", "" + time),
				new BasicNameValuePair("version", "1.0"),
				new BasicNameValuePair("key", SignUtil.sign(sb.toString())) });
		// payMode travels with the callback so the reply is handled for the same pay type chosen
		// above.
		thread.setListener(new OrderPayCallback(this, payMode));
		thread.start();
	}
}
