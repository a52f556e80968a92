/*
 * Delivers server configuration to the ServerConfigListener in two steps: onStart replays the last
 * cached reply from preferences, and onSuccess stores the fresh reply and delivers it again. Both
 * paths build an AppSettings from the same keys. Eight keys are required, while share and yuyue
 * fall back to empty strings through optString. Failures only show toasts and never reach the
 * listener, so with no cache a failed request gives the listener no call at all.
 */
package com.ixvetor.rookie.app.network;

import android.content.SharedPreferences;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.AppSettings;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class WelcomeCallback extends RequestCallBack<String> {
	final ServerConfigLoader owner;
	
	WelcomeCallback(ServerConfigLoader loader) {
		super();
		owner = loader;
	}

	@Override
	public void onLoading(long total, long current) {
		
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		// No loading indicator is dismissed here, since onStart never shows one.
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err), 2000);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = responseInfo.result;
		JSONObject obj;
		try {
			obj = new JSONObject(result);
			String code = obj.getString("code");
			if (!"200".equals(code)) {
				String msg = obj.getString("info");
				ToastUtil.show(owner.context, msg, 1000);
			} else {

				// The full reply text is cached, so onStart can rebuild AppSettings from it next
				// time. It is written before the fields are read, so a reply missing a required
				// key is still cached and fails again in the next onStart.
				SharedPreferences.Editor editor = owner.preferences.edit();
				editor.putString("config", result);
				editor.commit();
				AppSettings settings = new AppSettings();
				settings.setService(obj.getString("service"));
				settings.setBgColor(obj.getString("bgcolor"));
				settings.setLogin(obj.getString("login"));
				settings.setPay(obj.getString("pay"));
				settings.setUrl(obj.getString("url"));
				settings.setIsDetail(obj.getString("isdetail"));
				settings.setIsPj(obj.getString("ispj"));
				settings.setScoreShop(obj.getString("score_shop"));
				settings.setShare(obj.optString("share"));
				settings.setYuyue(obj.optString("yuyue"));
				if (owner.listener != null) {
					owner.listener.onConfigLoaded(settings);
				}		
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取欢迎图片,服务器数据解析失败",2000);	
			e.printStackTrace();
		}		
	}

	@Override
	public void onStart() {
		// The cache is read before the request completes, so a listener with a cached copy gets
		// settings at once and then again when onSuccess runs. An empty or absent entry skips
		// this.
		String configString = owner.preferences.getString("config", "");
		if (StringUtils.isNotEmpty(configString)) {
			try {
				AppSettings settings = new AppSettings();
				JSONObject obj = new JSONObject(configString);
				settings.setService(obj.getString("service"));
				settings.setBgColor(obj.getString("bgcolor"));
				settings.setLogin(obj.getString("login"));
				settings.setPay(obj.getString("pay"));
				settings.setUrl(obj.getString("url"));
				settings.setIsDetail(obj.getString("isdetail"));
				settings.setIsPj(obj.getString("ispj"));
				settings.setScoreShop(obj.getString("score_shop"));
				settings.setShare(obj.optString("share"));
				settings.setYuyue(obj.optString("yuyue"));
				if (owner.listener != null) {
					owner.listener.onConfigLoaded(settings);
				}		
			} catch (JSONException e) {
				// A corrupt cached entry only shows a toast. The next successful "200" reply
				// overwrites it.
				ToastUtil.show(owner.context, "获取服务器配置信息,服务器数据解析失败",2000);	
				e.printStackTrace();
			}

		}
		
	}
	
}
