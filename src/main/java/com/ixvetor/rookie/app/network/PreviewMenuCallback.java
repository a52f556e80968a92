/*
 * Parses the category list reply for PreviewMenuLoader into CategoryItem objects, caching the full
 * reply text in preferences before parsing. A network failure reports onFailed, while a non-"200"
 * code or a parse error reports onEmpty. A parsed list goes to onSuccess. The loading indicator
 * appears on start only while the loader's loading flag is true.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.CategoryItem;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PreviewMenuCallback extends RequestCallBack<String> {
	final PreviewMenuLoader owner;
	
	PreviewMenuCallback(PreviewMenuLoader loader) {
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
		String result = responseInfo.result;
		ToastUtil.dismissLoading();
		JSONObject obj;
		try {
			obj = new JSONObject(result);
			String code = obj.getString("code");
			if ("200".equals(code)) {
				// The whole reply, not just data, is cached under yulanInfo/info. Because this
				// happens before the items are parsed, a bad item still leaves the cached copy
				// replaced.
				SharedPreferences.Editor editor = owner.context.getSharedPreferences("yulanInfo",
						Context.MODE_PRIVATE).edit();
				editor.putString("info", result);// 保存预览菜单的信息
				editor.commit();
				
				List<CategoryItem> list = new ArrayList<CategoryItem>();
				JSONArray infos  = new JSONArray(obj.getString("data"));
				for(int i=0;i<infos.length();i++){
					JSONObject json = infos.getJSONObject(i);
					CategoryItem category = new CategoryItem();
					category.setName(json.getString("name"));
					category.setCount(json.getString("count"));
					// The nested data value is kept in its string form in CategoryItem, not parsed
					// here.
					category.setData(json.getString("data"));
					list.add(category);
				}
				if (owner.listener != null) {
					owner.listener.onSuccess(list);
				}
			} else {
				String msg = obj.getString("info");
				ToastUtil.show(owner.context, msg, 2000);
				// This mapping is the reverse of CouponCallback's: a server error gives onEmpty
				// here, and only a network failure gives onFailed.
				if (owner.listener != null) {
					owner.listener.onEmpty();
				}	
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取预览菜单,服务器数据解析失败", 1000);
			if (owner.listener != null) {
				owner.listener.onEmpty();
			}	
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		if (owner.loading) {
			ToastUtil.showLoading(owner.context, "加载中...", true);
		}
	}

}
