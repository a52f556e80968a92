/*
 * Parses the get_kitchen_info reply into the kitchen's dishes, stores its send time in AppContext
 * settings and reports name, open state and dishes to the loader's listener. Every failure path,
 * whether network, non-200 code or parse error, toasts and calls onKitchenFailed, so a set
 * listener hears one of the two outcomes.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.AppContext;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class KitchenInfoCallback extends RequestCallBack<String> {
	final KitchenInfoLoader owner;

	KitchenInfoCallback(KitchenInfoLoader loader) {
		super();
		owner = loader;
	}

	@Override
	public void onLoading(long total, long current) {
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err),
				2000);
		if (owner.listener != null) {
			owner.listener.onKitchenFailed();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject obj = new JSONObject(responseInfo.result);
			if (!"200".equals(obj.getString("code"))) {
				ToastUtil.show(owner.context, obj.getString("info"), 2000);
				if (owner.listener != null) {
					owner.listener.onKitchenFailed();
				}
				return;
			}
			JSONArray data = obj.getJSONArray("data");
			List<OrderEntity> list = new ArrayList<OrderEntity>();
			// Every dish field is required, so one entry missing any of them, e.g. detail_url,
			// fails the whole reply.
			for (int i = 0; i < data.length(); i++) {
				JSONObject jo = data.getJSONObject(i);
				OrderEntity entity = new OrderEntity();
				entity.setId(jo.getString("id"));
				entity.setName(jo.getString("name"));
				entity.setSize(jo.getString("size"));
				entity.setSaleprice(jo.getString("saleprice"));
				entity.setImages(jo.getString("images"));
				entity.setClsid(jo.getString("clsid"));
				entity.setStock(jo.getString("stock"));
				entity.setScorenum(jo.getString("scorenum"));
				entity.setDetailPicUrl(jo.getString("detail_url"));
				list.add(entity);
			}
			((AppContext) owner.context.getApplicationContext()).getSettings().setSendTime(obj.getString("sendtime"));
			if (owner.listener != null) {
				// isopen counts as open only when it reads exactly "1"; "0" or any other text
				// means closed.
				owner.listener.onKitchenLoaded(obj.getString("name"), "1".equals(obj.getString("isopen")), list);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取门店信息,服务器数据解析失败", 2000);
			if (owner.listener != null) {
				owner.listener.onKitchenFailed();
			}
			e.printStackTrace();
		}
	}

	/**
	 * No indicator is shown at start, so none is dismissed in the other callbacks.
	 */
	@Override
	public void onStart() {
	}
}
