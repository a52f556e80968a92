/*
 * Handles the reply to ServerTimeLoader's request and reports one of three outcomes. A 200 reply
 * calls resultOk with the server time string. A non-200 code or bad JSON shows a toast and then
 * calls resultErr. A network failure shows a toast and then calls httpErr. onStart shows no
 * dialog, though onFailure still dismisses one.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerTimeCallback extends
		com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final ServerTimeLoader owner;

	ServerTimeCallback(ServerTimeLoader loader) {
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
		if (owner.listener != null) {
			owner.listener.httpErr();
		}
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> resp) {
		String result = resp.result;
		try {
			JSONObject json = new JSONObject(result);
			String code = json.getString("code");

			if ("200".equals(code)) {

				// The time goes to the listener as the raw string from the reply, with no
				// conversion here.
				String time = json.getString("time");
				if (owner.listener != null) {
					owner.listener.resultOk(time);
				}

			}else{
				String info = json.getString("info");
				ToastUtil.show(owner.context, info, 2000);
				if (owner.listener != null) {
					owner.listener.resultErr();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show(owner.context, "获取服务器时间,服务器数据解析失败", 2000);
			if (owner.listener != null) {
				owner.listener.resultErr();
			}
		}
	}

	@Override
	public void onStart() {

	}
}
