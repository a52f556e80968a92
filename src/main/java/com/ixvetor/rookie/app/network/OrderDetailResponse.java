/*
 * Handles the order-detail reply for OrderDetailTask, using its context, listener and showLoading
 * flag. A 200 reply fills an OrderInfoEntity with four summary fields and passes it along with the
 * whole JSON object; network errors, other codes and parse errors each toast and call onFailed.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.OrderInfoEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderDetailResponse extends RequestCallBack<String> {

	final OrderDetailTask owner;

	OrderDetailResponse(OrderDetailTask task) {
		owner = task;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err), 2000);
		if (owner.listener != null) {
			owner.listener.onFailed();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		try {
			JSONObject obj = new JSONObject(responseInfo.result);
			if (!"200".equals(obj.getString("code"))) {
				ToastUtil.show(owner.context, obj.getString("info"), 2000);
				if (owner.listener != null) {
					owner.listener.onFailed();
				}
				return;
			}
			// ordername, state, alltotal and paytype are all required; if any is missing the
			// listener gets onFailed, not a partial order.
			OrderInfoEntity order = new OrderInfoEntity();
			order.setOrderName(obj.getString("ordername"));
			order.setState(obj.getString("state"));
			order.setAlltotal(obj.getString("alltotal"));
			order.setPaytype(obj.getString("paytype"));
			if (owner.listener != null) {
				owner.listener.onSuccess(order, obj);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取订单详情,服务器数据解析失败", 2000);
			if (owner.listener != null) {
				owner.listener.onFailed();
			}
		}
	}

	@Override
	public void onStart() {
		// Shown only when the task's showLoading is set, though both outcomes dismiss the
		// indicator regardless.
		if (owner.showLoading) {
			ToastUtil.showLoading(owner.context, "加载中...", true);
		}
	}
}
