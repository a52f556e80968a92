/*
 * Turns the order_food_list reply into AllOrderEntity rows and reports them to the task's
 * listener. Network failure gives onFailed. A non-200 code, an empty data array and any parse
 * error each show a toast where needed and then give onEmpty.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.AllOrderEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderLoadResponse extends RequestCallBack<String> {

	final OrderLoadTask owner;

	OrderLoadResponse(OrderLoadTask task) {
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
		// Dismissed before parsing, so the indicator closes whatever the reply holds. It is called
		// even when onStart showed nothing because showLoading was false.
		ToastUtil.dismissLoading();
		try {
			JSONObject obj = new JSONObject(responseInfo.result);
			if (!"200".equals(obj.getString("code"))) {
				ToastUtil.show(owner.context, obj.getString("info"), 2000);
				if (owner.listener != null) {
					owner.listener.onEmpty();
				}
				return;
			}
			JSONArray orders = obj.getJSONArray("data");
			List<AllOrderEntity> list = new ArrayList<AllOrderEntity>();
			for (int i = 0; i < orders.length(); i++) {
				// Every element must carry all five fields. One missing key throws, abandons the
				// whole page and ends in onEmpty rather than a partial list.
				JSONObject o = orders.getJSONObject(i);
				AllOrderEntity entity = new AllOrderEntity();
				entity.setOrdername(o.getString("ordername"));
				entity.setTime(o.getString("time"));
				entity.setStateName(o.getString("state_show"));
				entity.setAlltotal(o.getString("alltotal"));
				entity.setContent(o.getString("content"));
				list.add(entity);
			}
			if (owner.listener != null) {
				// A 200 reply with an empty data array still reports onEmpty, so onSuccess always
				// gets at least one order.
				if (list.isEmpty()) {
					owner.listener.onEmpty();
				} else {
					owner.listener.onSuccess(list);
				}
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取订单列表,服务器数据解析失败", 2000);
			if (owner.listener != null) {
				owner.listener.onEmpty();
			}
		}
	}

	@Override
	public void onStart() {
		if (owner.showLoading) {
			ToastUtil.showLoading(owner.context, "加载中...", true);
		}
	}
}
