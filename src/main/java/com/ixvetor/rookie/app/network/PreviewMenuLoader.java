/*
 * Sends the signed getlist request for one kid and holds the context, listener and loading flag
 * that PreviewMenuCallback reads.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

public final class PreviewMenuLoader {

	/**
	 * Read by PreviewMenuCallback.onStart to decide whether to show the loading indicator; it
	 * starts false.
	 */
	boolean loading = false;
	Context context;
	PreviewMenuListener listener;

	public PreviewMenuLoader(Context context) {
		this.context = context;
	}

	public void stopLoading() {
		loading = false;
	}


	public void setListener(PreviewMenuListener listener) {
		this.listener = listener;
	}

	/**
	 * kid is sent as a body parameter but is left out of the signed string, which covers
	 * job=getlist, time and version only. The same now value feeds both time fields.
	 */
	public void requestPreviewMenu(String kid) {

		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		sb.append("job=").append("getlist")
				.append("&time=").append(now).append("&version=")
				.append("1.0");

		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "getlist");
		params.addBodyParameter("time", now + "");
		params.addBodyParameter("kid", kid);
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID", params,
				new PreviewMenuCallback(this));
	}
}
