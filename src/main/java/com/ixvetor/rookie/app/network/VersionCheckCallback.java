/*
 * Handles the version_check reply. It shows a loading indicator on start when enabled and closes
 * it on every outcome. On a 200 code it passes the server's version and downloadurl to
 * VersionListener, and errors only show toasts.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final VersionCheckRequest owner;

	VersionCheckCallback(VersionCheckRequest versionCheckRequest) {
		this.owner = versionCheckRequest;
	}

	@Override
	public void onLoading(long total, long current) {
	}

	@Override
	public void onFailure(HttpException httpException, String httpExceptionMsg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context,
				owner.context.getResources().getString(R.string.net_connect_err),
				2000);
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		String resultJsonString = responseInfo.result;
		try {
			JSONObject json = new JSONObject(resultJsonString);
			// Any code other than 200 shows the info text and skips the listener.
			if (!"200".equals(json.getString("code"))) {
				String ruMsg = json.getString("info");
				ToastUtil.show(owner.context, ruMsg, 2000);
				return;
			}
			// No comparison with the installed version happens here, so the listener gets both
			// strings exactly as sent. A missing key throws into the parse-error toast.
			String version = json.getString("version");
			String downloadurl = json.getString("downloadurl");
			if (owner.listener != null) {
				owner.listener.onNewVersion(version, downloadurl);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "应用新版本检测,服务器数据解析失败", 2000);
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		if (owner.showLoading) {
			ToastUtil.showLoading(owner.context, "检测中...", true);
		}
	}
}
