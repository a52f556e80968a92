/*
 * Posts a signed get_kitchen_info request for one kitchen id and leaves the reply to
 * KitchenInfoCallback, which reads this object's context and listener. The listener is read only
 * when the reply arrives.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 首页门店信息: name, open state and hot dishes of one kitchen.
 */
public final class KitchenInfoLoader {
	Context context;
	KitchenInfoListener listener;

	public KitchenInfoLoader(Context context) {
		this.context = context;
	}

	public void load(String kid) {
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		// The signed text omits kid: time 1234 gives job=get_kitchen_info&time=1234&version=1.0,
		// and no login fields are sent.
		sb.append("job=").append("get_kitchen_info")
				.append("&time=").append(now).append("&version=")
				.append("1.0");

		RequestParams httpParams = new RequestParams();
		httpParams.addBodyParameter("job", "get_kitchen_info");
		httpParams.addBodyParameter("time", now + "");
		httpParams.addBodyParameter("version", "1.0");
		httpParams.addBodyParameter("kid", kid);
		httpParams.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, "http://api.example/apis/app/?reqfrom=ANDROID", httpParams,
				new KitchenInfoCallback(this));
	}

	public void setListener(KitchenInfoListener listener) {
		this.listener = listener;
	}
}
