/*
 * Sends the signed food score request for one item id through xUtils HttpUtils. PinjiaCallback
 * shows progress, parses the reply and calls the listener, reading both from this object's fields.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

public final class PinjiaLoader {

	Context context;
	boolean showProgress = true;
	PinjiaListener listener;
	
	public PinjiaLoader(Context context){
		this.context = context;
	}
	
	/**
	 * showProgress already starts true and nothing here sets it false, so this call only restates
	 * the default.
	 */
	public final void enableProgress() {
		showProgress = true;
		
	}

	public final void setListener(PinjiaListener pinjiaListener) {
		this.listener = pinjiaListener;
	}

	public final void loadScore(String id) {		
		// The key covers only job, time and version; the id is sent but is not part of the signed
		// text.
		long time = System.currentTimeMillis();
		StringBuffer signTempStr = new StringBuffer();
		signTempStr.append("job=").append("food_score_show").append("&time=")
				.append(time).append("&version=").append("1.0");
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("job", "food_score_show");
		params.addBodyParameter("id", id);
		params.addBodyParameter("time", time + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(signTempStr.toString()));
		com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
		// 开始异步传输
		http.send(HttpMethod.POST, "http://api.takeout.example/apis/app/?reqfrom=ANDROID", params,
				new PinjiaCallback(this));
	}

}
