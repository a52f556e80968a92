/*
 * Handles the reply to PinjiaLoader's score request. onStart shows a loading dialog when the
 * loader's showProgress is on, and both success and failure dismiss it first. A 200 reply becomes
 * one PinjiaNeirongEntity, built from the top-level score and scorenum and the raw data string,
 * which goes to the listener. Other codes and parse errors only show a toast.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.ixvetor.rookie.app.bean.PinjiaNeirongEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class PinjiaCallback extends
		com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final PinjiaLoader owner;
	
	PinjiaCallback(PinjiaLoader loader){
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
		ToastUtil.dismissLoading();
		String result = resp.result;
		try {
			JSONObject json = new JSONObject(result);
			String code = json.getString("code");

			if ("200".equals(code)) {
				PinjiaNeirongEntity pinjiaNeirongEntity = new PinjiaNeirongEntity();
				
				pinjiaNeirongEntity.setScore(json.getString("score"));
				pinjiaNeirongEntity.setScorenum(json.getString("scorenum"));
				// data is passed on as a raw string and is not parsed here.
				pinjiaNeirongEntity.setPinjiaList(json.getString("data"));
				
				if (owner.listener != null) {
					owner.listener.onResult(pinjiaNeirongEntity);
				}
				
			}else{
				String info = json.getString("info");
				ToastUtil.show(owner.context, info, 1000);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取评价内容,服务器数据解析失败",
					2000);
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		// showProgress is read when the request starts, so changing it later has no effect on this
		// request.
		if(owner.showProgress){
			ToastUtil.showLoading(owner.context, "加载中...",true);
		}
	}
}
