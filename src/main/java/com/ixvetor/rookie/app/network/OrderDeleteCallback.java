/*
 * Handles the order_food_del reply from OrderDeleteRequest. It shows a loading indicator on start
 * when the request's showLoading is set and closes it on every outcome.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderDeleteCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final OrderDeleteRequest owner;

	OrderDeleteCallback(OrderDeleteRequest orderDeleteRequest) {
		this.owner = orderDeleteRequest;

	}

	@Override
	public final void onLoading(long total, long current) {
	}

	@Override
	public final void onFailure(HttpException httpException, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context,
				owner.context.getResources().getString(R.string.net_connect_err), 2000);
	}

	@Override
	public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		String responseString = responseInfo.result;
		try {
			JSONObject json = new JSONObject(responseString);
			// A non-200 code, a network failure or a parse error only shows a toast. The listener
			// hears about success and nothing else.
			if (!"200".equals(json.getString("code"))) {
				String info = json.getString("info");
				ToastUtil.show(owner.context, info, 2000);
				return;
			}
			if (owner.listener != null) {
				owner.listener.onSuccess();
			}
		} catch (JSONException e) {
			// Also reached when code or info is missing, since getString throws for an absent key.
			ToastUtil.show(owner.context, "删除订单,服务器数据解析失败", 2000);
			e.printStackTrace();
		}

	}

	@Override
	public final void onStart() {

		if (owner.showLoading) {
			ToastUtil.showLoading(owner.context, "删除中...", true);
		}
	}
}
