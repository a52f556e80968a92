/*
 * Handles the password_forget reply. It shows a loading indicator on start when enabled and closes
 * it on every outcome. On a 200 code it confirms with a toast and finishes the screen, and nothing
 * is reported to a listener.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class PasswordResetCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final PasswordResetRequest owner;

	PasswordResetCallback(PasswordResetRequest request) {
		this.owner = request;
	}

	@Override
	public final void onLoading(long total, long current) {
	}

	@Override
	public final void onFailure(HttpException httpException, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context,
				owner.context.getResources().getString(R.string.net_connect_err), 2000);
	}

	@Override
	public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		String str = responseInfo.result;
		try {
			JSONObject json = new JSONObject(str);
			// Server rejections use a long Android Toast rather than ToastUtil and leave the
			// screen open.
			if (!"200".equals(json.getString("code"))) {
				String rlMsg = json.getString("info");
				Toast.makeText(owner.context, rlMsg, Toast.LENGTH_LONG).show();
				return;
			}
			// The finish call after this toast requires the context to be an Activity, or the cast
			// throws ClassCastException.
			ToastUtil.show(owner.context, "密码修改成功", 1000);
			((Activity) owner.context).finish();
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "密码修改接口,数据解析失败", 2000);
			e.printStackTrace();

		}
	}

	@Override
	public final void onStart() {
		if (owner.showLoading) {
			ToastUtil.showLoading(owner.context, "提交中...", true);
		}

	}
}
