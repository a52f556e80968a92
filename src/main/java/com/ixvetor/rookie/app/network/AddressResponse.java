/*
 * Handles the address-list reply: it turns the data array into contacts, replaces AppContext's
 * address list with them and passes the same parsed list to the owner's listener. Every failure
 * ends in a toast, and the loading indicator is dismissed on success and on failure alike.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AddressResponse extends RequestCallBack<String> {

	final AddressRequest owner;

	AddressResponse(AddressRequest request) {
		owner = request;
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
			JSONObject obj = new JSONObject(responseInfo.result);
			// A non-200 code shows the server's info text and keeps the old address list.
			if (!"200".equals(obj.getString("code"))) {
				ToastUtil.show(owner.context, obj.getString("info"), 2000);
				return;
			}
			JSONArray data = obj.getJSONArray("data");
			// Entries are parsed into a local list first, so a JSONException on any entry leaves
			// AppContext's addresses as they were and reaches no listener.
			List<ContactEntity> list = new ArrayList<ContactEntity>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject c = data.getJSONObject(i);
				ContactEntity contact = new ContactEntity();
				contact.setId(c.getString("id"));
				contact.setUsername(c.getString("username"));
				contact.setMobile(c.getString("mobile"));
				contact.setAddress(c.getString("address"));
				contact.setSex(c.getString("sex"));
				contact.setLat(c.getString("lat"));
				contact.setLon(c.getString("lon"));
				list.add(contact);
			}
			owner.appContext.getAddressList().clear();
			owner.appContext.getAddressList().addAll(list);
			if (owner.listener != null) {
				owner.listener.onResult(list);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取地址列表,服务器数据解析失败", 2000);
		}
	}

	@Override
	public void onStart() {
		// The indicator appears only if enableProgress was called on the request before load.
		if (owner.showProgress) {
			ToastUtil.showLoading(owner.context, "加载中...", true);
		}
	}
}
