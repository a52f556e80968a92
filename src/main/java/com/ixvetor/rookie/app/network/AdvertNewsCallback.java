/*
 * Handles the reply to AdvertNewsLoader's home-page middle block request. On a network failure it
 * hides the loading dialog and shows a connection error toast. On success it parses the JSON
 * envelope, caches the raw data string in preferences, turns each array entry into a MidTypeInfo
 * and hands the list to the loader's listener. It reads the loader's context and listener fields
 * directly, so the listener is only used if it is set by the time the reply arrives.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.lidroid.xutils.exception.HttpException;
import com.ixvetor.rookie.app.bean.MidTypeInfo;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdvertNewsCallback extends
		com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final AdvertNewsLoader owner;
	AdvertNewsCallback(AdvertNewsLoader loader){
		owner = loader;
	}
	@Override
	public void onLoading(long total, long current) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err),
				2000);
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> resp) {
		String result = resp.result;
		ToastUtil.dismissLoading();
		try {
			JSONObject json = new JSONObject(result);
			// getString throws JSONException when code is missing, which lands in the catch below;
			// it returns a numeric 200 as the string "200", so that form also matches.
			String code = json.getString("code");

			if ("200".equals(code)) {
				
				//成功获取数据,并缓存起来
				String data = json.getString("data");
				SharedPreferences mainPageInfoPre = owner.context.getSharedPreferences("mainPageInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = mainPageInfoPre.edit();
				// The cache is written before the array is parsed, so a data string that later
				// fails to parse is still stored under midinfo.
				editor.putString("midinfo", data);
				editor.commit();

				JSONArray jsonArry = new JSONArray(data);

				List<MidTypeInfo> list = new ArrayList<MidTypeInfo>();
				for (int i = 0; i < jsonArry.length(); i++) {
					MidTypeInfo mit = new MidTypeInfo();
					JSONObject jo = jsonArry.getJSONObject(i);
					// Every key is required, so one missing field in any entry throws, drops the
					// whole list and leaves the listener uncalled.
					mit.setTitle(jo.getString("title"));
					mit.setTitle_1(jo.getString("title_1"));
					mit.setWidth(jo.getString("width"));
					mit.setHeight(jo.getString("height"));
					mit.setImageurl(jo.getString("imagesurl"));
					mit.setUrl(jo.getString("url"));
					list.add(mit);
				}
				if (owner.listener != null) {
					owner.listener.onResult(list);
				}

			} else {
				String info = json.getString("info");
				ToastUtil.show(owner.context, info, 2000);
				
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取中间模块数据,服务器数据解析失败", 1000);
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
	}
}
