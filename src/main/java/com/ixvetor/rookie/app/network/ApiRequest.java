/*
 * Builds a signed POST to the shared app API for any job name plus caller-supplied fields, and
 * hands the reply to ApiRequestCallback. Call the setters before send, because the callback reads
 * the listener, loading flag, loading message and error prefix from this object when the request
 * starts and ends.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

public final class ApiRequest {
	String errorPrefix;
	String loadingMessage;
	ApiListener listener;
	protected com.lidroid.xutils.http.RequestParams requestParams;
	protected AppContext app;
	Context context;
	boolean showLoading = true;

	public ApiRequest(Context context) {
		this.context = context;
		this.app = (AppContext) context.getApplicationContext();
	}

	public final void send(String job, String[] names, String[] values) {
		// One timestamp feeds both the signed string and the time field, so the two always agree.
		long time = System.currentTimeMillis();
		StringBuffer buffer = new StringBuffer().append("job=").append(job)
				.append("&time=").append(time + "").append("&version=")
				.append("1.0");

		requestParams = new com.lidroid.xutils.http.RequestParams();
		requestParams.addBodyParameter("job", job);
		requestParams.addBodyParameter("time", time + "");
		requestParams.addBodyParameter("from", "android");
		requestParams.addBodyParameter("version", "1.0");
		requestParams.addBodyParameter("key", SignUtil.sign(buffer.toString()));
		// Extra fields are added only when both arrays exist and values is at least as long as
		// names. For example, names {"a","b"} with values {"1"} adds nothing, and surplus values
		// are ignored.
		if (names != null && values != null
				&& (values.length >= names.length)) {
			for (int i = 0; i < names.length; i++) {
				requestParams.addBodyParameter(names[i], values[i]);
			}
		}
		(new com.lidroid.xutils.HttpUtils()).send(HttpRequest.HttpMethod.POST,
				"http://api.example/apis/app/?reqfrom=ANDROID", requestParams,
				new ApiRequestCallback(this));
	}

	public final void setErrorPrefix(String errorMsg) {
		this.errorPrefix = errorMsg;
	}

	public final void setListener(ApiListener listener) {
		this.listener = listener;
	}

	public final void setLoadingMessage(String loadingMessage) {
		this.loadingMessage = loadingMessage;
	}

	public final void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

}
