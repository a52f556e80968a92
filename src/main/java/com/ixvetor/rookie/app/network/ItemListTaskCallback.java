/*
 * Parses the get_compound reply into groups, each with a name, a max_num and its dishes, and hands
 * them to the task's listener. No loading indicator is shown or dismissed here; failures end in a
 * toast and never reach the listener.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.CompoundEntity;
import com.ixvetor.rookie.app.bean.CompoundItem;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ItemListTaskCallback extends RequestCallBack<String> {
	final ItemListTask owner;

	ItemListTaskCallback(ItemListTask task) {
		super();
		owner = task;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err), 2000);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject obj = new JSONObject(responseInfo.result);
			if (!"200".equals(obj.getString("code"))) {
				ToastUtil.show(owner.context, obj.getString("info"), 2000);
				return;
			}
			List<CompoundEntity> list = new ArrayList<CompoundEntity>();
			JSONArray data = obj.getJSONArray("data");
			// Expected shape: data is an array of groups, each with an items array; e.g. two
			// groups of three dishes give two entities holding three items each.
			for (int i = 0; i < data.length(); i++) {
				JSONObject group = data.getJSONObject(i);
				CompoundEntity entity = new CompoundEntity();
				entity.setName(group.getString("name"));
				entity.setMax_num(group.getString("max_num"));
				List<CompoundItem> items = new ArrayList<CompoundItem>();
				JSONArray array = group.getJSONArray("items");
				for (int j = 0; j < array.length(); j++) {
					JSONObject dish = array.getJSONObject(j);
					CompoundItem item = new CompoundItem();
					item.setId(dish.getString("id"));
					item.setName(dish.getString("name"));
					// size and images may be absent and then become empty strings via optString;
					// id, name and saleprice are required and throw when missing.
					item.setSize(dish.optString("size"));
					item.setSaleprice(dish.getString("saleprice"));
					item.setImages(dish.optString("images"));
					items.add(item);
				}
				entity.setCompoundList(items);
				list.add(entity);
			}
			// Delivered only after every group has parsed, so one bad dish drops the whole result.
			if (owner.listener != null) {
				owner.listener.onResult(list);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取配餐,服务器数据解析失败", 2000);
			e.printStackTrace();
		}
	}
}
