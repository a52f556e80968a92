/*
 * Handles the reply to the advert request that AdvertLoader sends. On failure it clears the
 * loading indicator and shows the network error string. On success it checks the code, caches the
 * raw data array text in preferences, turns each element into an AdvEntity and hands the list to
 * the loader's listener. Context and listener are read through the owning loader when the reply
 * arrives, so a listener set after requestAdverts but before the reply is still used.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.AdvEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdvertCallback extends RequestCallBack<String> {
	final AdvertLoader owner;
	
	AdvertCallback(AdvertLoader loader) {
		super();
		owner = loader;
	}

	@Override
	public void onLoading(long total, long current) {

	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		// onFailure never reaches the listener, so a caller waiting on onAdvertsLoaded gets no
		// call when the request fails.
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err),
				2000);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		String result = responseInfo.result;
		JSONObject obj;
		try {
			obj = new JSONObject(result);
			String code = obj.getString("code");
			// Any code other than the string "200" is an error whose info text is shown. A missing
			// code or info key throws and lands in the catch block.
			if (!"200".equals(code)) {
				String msg = obj.getString("info");
				ToastUtil.show(owner.context, msg, 2000);
			} else {
				// The data text is written to preferences before it is parsed as an array, so a
				// malformed array still replaces the cached value.
				String advInfo = obj.getString("data");
				SharedPreferences.Editor editor = owner.context.getSharedPreferences("mainPageInfo",
						Context.MODE_PRIVATE).edit();
				editor.putString("advinfo", advInfo);// 保存广告页面的信息
				editor.commit();

				JSONArray advInfos = new JSONArray(advInfo);
				List<AdvEntity> list = new ArrayList<AdvEntity>();
				// Each element must carry contents, imagesurl, title and url. One missing key
				// aborts the whole list and the listener is not called. An empty array still
				// delivers an empty list.
				for (int i = 0; i < advInfos.length(); i++) {
					JSONObject hbs = (JSONObject) advInfos.get(i);
					AdvEntity advEntity = new AdvEntity();
					advEntity.setContents(hbs.getString("contents"));
					advEntity.setImagesurl(hbs.getString("imagesurl"));
					advEntity.setTitle(hbs.getString("title"));
					advEntity.setUrl(hbs.getString("url"));
					list.add(advEntity);
				}
				if (owner.listener != null) {
					owner.listener.onAdvertsLoaded(list);
				}
				
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取优惠活动,服务器数据解析失败", 1000);
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
	}

}
