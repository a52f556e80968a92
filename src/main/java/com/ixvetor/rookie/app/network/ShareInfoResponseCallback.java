/*
 * Reads the share title, url, content and images from a get_share_info reply and passes them to
 * the task's listener. A loading indicator is shown at start and dismissed on every reply or
 * failure. Non-200 codes, parse errors and network failures end with a toast only and never reach
 * the listener.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.AppShareEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareInfoResponseCallback extends RequestCallBack<String> {
	final ShareInfoTask owner;

	ShareInfoResponseCallback(ShareInfoTask task) {
		super();
		owner = task;
	}

	@Override
	public void onLoading(long total, long current) {
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err),
				2000);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		try {
			JSONObject obj = new JSONObject(responseInfo.result);
			if (!"200".equals(obj.getString("code"))) {
				ToastUtil.show(owner.context, obj.getString("info"), 2000);
				return;
			}
			AppShareEntity entity = new AppShareEntity();
			// The share fields sit at the top level of the reply, beside code, not inside a data
			// object, and all four are required.
			entity.setShare_title(obj.getString("share_title"));
			entity.setShare_url(obj.getString("share_url"));
			entity.setShare_content(obj.getString("share_content"));
			entity.setShare_images(obj.getString("share_images"));
			if (owner.listener != null) {
				owner.listener.onShareInfo(entity);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取分享内容,服务器数据解析失败", 2000);
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		ToastUtil.showLoading(owner.context, "加载中...", true);
	}
}
