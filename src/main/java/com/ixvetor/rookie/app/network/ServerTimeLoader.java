/*
 * Sends the signed server time request through xUtils HttpUtils. ServerTimeCallback handles the
 * reply and reports to the listener it reads from this object.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 服务器时间加载器
 * 
 * 
 */
public final class ServerTimeLoader {

	ServerTimeListener listener;

	Context context;

	public ServerTimeLoader(Context context) {
		this.context = context;
	}

	public final void load() {
		
		// With time 123 the key is the signature of job=get_server_time&time=123&version=1.0, and
		// the same 123 is sent as the time parameter.
		long time = System.currentTimeMillis();
		StringBuffer signTempStr = new StringBuffer();
		signTempStr.append("job=").append("get_server_time").append("&time=")
				.append(time).append("&version=").append("1.0");
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("job", "get_server_time");
		params.addBodyParameter("time", time + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(signTempStr.toString()));
		com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
		// 开始异步传输
		http.send(HttpMethod.POST, "http://api.takeout.example/apis/app/?reqfrom=ANDROID", params,
				new ServerTimeCallback(this));
	}

	/**
	 * It may be left unset, because every callback path checks for null before calling it.
	 */
	public final void setListener(ServerTimeListener listener) {
		this.listener = listener;
	}

}
