/*
 * Builds and sends the signed advert request, and holds the context and listener that
 * AdvertCallback reads when the reply comes back.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

public final class AdvertLoader {
	Context context;
	private boolean showLoading = true;
	AdvertListener listener;

	public AdvertLoader(Context context) {
		this.context = context;
	}


	/**
	 * The key signs a string built from the same job, time and version values sent in the body,
	 * for example job=advert&time=12345&version=1.0, so both use one clock reading. Each call
	 * sends an independent request with its own HttpUtils and callback.
	 */
	public void requestAdverts() {
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		sb.append("job=").append("advert")
				.append("&time=").append(now).append("&version=")
				.append("1.0");

		RequestParams httpParams = new RequestParams();
		httpParams.addBodyParameter("job", "advert");
		httpParams.addBodyParameter("time", now + "");
		httpParams.addBodyParameter("version", "1.0");
		httpParams.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID", httpParams,
				new AdvertCallback(this));
	}


	public void setListener(AdvertListener listener) {
		this.listener = listener;
	}

}
