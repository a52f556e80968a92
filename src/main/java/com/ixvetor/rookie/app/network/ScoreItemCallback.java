/*
 * Parses an exchange_getlist reply into JiFenTuijianEntity items and passes them to the request's
 * listener. A loading indicator is always shown at start and dismissed on any reply or failure.
 * Only a well-formed 200 reply reaches the listener; failures, other codes and parse errors end
 * with a toast alone.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.JiFenTuijianEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ScoreItemCallback extends RequestCallBack<String> {

	final ScoreItemRequest owner;

	ScoreItemCallback(ScoreItemRequest request) {
		owner = request;
	}

	@Override
	public void onLoading(long total, long current) {
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err), 2000);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			if (!"200".equals(json.getString("code"))) {
				ToastUtil.show(owner.context, json.getString("info"), 2000);
				return;
			}
			List<JiFenTuijianEntity> list = new ArrayList<JiFenTuijianEntity>();
			JSONArray array = json.getJSONArray("data");
			// All seven fields are required for each item. One missing key throws and drops the
			// whole list, leaving the listener uncalled.
			for (int i = 0; i < array.length(); i++) {
				JSONObject jo = array.getJSONObject(i);
				JiFenTuijianEntity item = new JiFenTuijianEntity();
				item.setId(jo.getString("id"));
				item.setImages(jo.getString("images"));
				item.setImagesa(jo.getString("imagesa"));
				item.setTitle(jo.getString("title"));
				item.setScore(jo.getString("score"));
				item.setType(jo.getString("type"));
				item.setDescription(jo.getString("description"));
				list.add(item);
			}
			// A 200 reply with an empty data array still calls onResult, with an empty list.
			if (owner.listener != null) {
				owner.listener.onResult(list);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取兑换列表,服务器数据解析失败", 2000);
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		ToastUtil.showLoading(owner.context, "加载中...", true);
	}
}
