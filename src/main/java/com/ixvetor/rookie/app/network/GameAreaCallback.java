/*
 * Turns the exchange_gamearea reply into areas, each a name with its list of server names, and
 * hands them to the request's listener. onStart always shows a loading indicator and both outcomes
 * dismiss it; failures end in a toast and never reach the listener.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.GameAreaEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GameAreaCallback extends RequestCallBack<String> {

	final GameAreaRequest owner;

	GameAreaCallback(GameAreaRequest request) {
		owner = request;
	}

	/**
	 * Progress is ignored; only the finished text matters.
	 */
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
			// Expected shape: data is an array of objects holding name and a servers array; e.g.
			// one area with servers ["s1","s2"] yields one entity whose server list has two
			// strings.
			List<GameAreaEntity> list = new ArrayList<GameAreaEntity>();
			JSONArray array = json.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject jo = array.getJSONObject(i);
				GameAreaEntity area = new GameAreaEntity();
				area.setName(jo.getString("name"));
				List<String> servers = new ArrayList<String>();
				JSONArray sa = jo.getJSONArray("servers");
				for (int j = 0; j < sa.length(); j++) {
					servers.add(sa.getString(j));
				}
				area.setServerList(servers);
				list.add(area);
			}
			// The list is built fully before delivery, so a parse error in any area delivers
			// nothing.
			if (owner.listener != null) {
				owner.listener.onResult(list);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取游戏区服,服务器数据解析失败", 2000);
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		ToastUtil.showLoading(owner.context, "加载中...", true);
	}
}
