/*
 * Parses the list of products still awaiting a score for UnratedOrderLoader into
 * WeiPingjiaOrderEntity objects. onStart shows the loading indicator when showLoading is set, and
 * the result paths dismiss it. A network failure reports onFailed. A non-"200" code, a count of
 * "0" or a parse error reports onEmpty. Otherwise the data array is parsed and delivered through
 * onSuccess.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.WeiPingjiaOrderEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UnratedOrderCallback extends RequestCallBack<String> {
	
	final UnratedOrderLoader owner;
	
	UnratedOrderCallback(UnratedOrderLoader loader) {
		super();
		owner = loader;
	}

	@Override
	public void onLoading(long total, long current) {

	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err),2000);
		if (owner.listener != null) {
			owner.listener.onFailed();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		String result = responseInfo.result;
		try {
			JSONObject obj = new JSONObject(result);
			String code = obj.getString("code");
			if (!"200".equals(code)) {
				String msg = obj.getString("info");
				ToastUtil.show(owner.context, msg, 2000);
				if (owner.listener != null) {
					owner.listener.onEmpty();
				}
			} else if (obj.has("count") && "0".equals(obj.getString("count"))) {
				//count为0，也就是未评价的产品为0
				if (owner.listener != null) {
					owner.listener.onEmpty();
				}
			} else {
				// 有未评价的产品
				JSONArray productInfos = new JSONArray(obj.getString("data"));
				List<WeiPingjiaOrderEntity> list = new ArrayList<WeiPingjiaOrderEntity>();
				// Every element needs all seven keys. One missing key sends the whole reply to the
				// catch block, so the listener sees onEmpty rather than a partial list.
				for (int i = 0; i < productInfos.length(); i++) {

					JSONObject productInfoObj = productInfos
							.getJSONObject(i);
					WeiPingjiaOrderEntity entity = new WeiPingjiaOrderEntity();
					entity.setId(productInfoObj.getString("id"));
					entity.setOrdername(productInfoObj
							.getString("ordername"));
					entity.setProductid(productInfoObj
							.getString("productid"));
					entity.setProductname(productInfoObj
							.getString("productname"));
					entity.setSaleprice(productInfoObj
							.getString("saleprice"));
					entity.setNum(productInfoObj.getString("num"));
					entity.setImages(productInfoObj.getString("images"));
					list.add(entity);
				}
				if (owner.listener != null) {
					owner.listener.onSuccess(list);
				}
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取未评价产品,服务器数据解析失败",2000);
			if (owner.listener != null) {
				// A parse failure is reported the same way as an empty result, so only the toast
				// tells them apart.
				owner.listener.onEmpty();
			}
			e.printStackTrace();
		}

	}

	@Override
	public void onStart() {
		if (owner.showLoading) {
			ToastUtil.showLoading(owner.context, "加载中...", true);
		}
	}

}
