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

	public final void send(String job, String[] paramName, String[] paramVlaue) {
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
		if (paramName != null && paramVlaue != null
				&& (paramVlaue.length >= paramName.length)) {
			for (int i = 0; i < paramName.length; i++) {
				requestParams.addBodyParameter(paramName[i], paramVlaue[i]);
			}
		}
		(new com.lidroid.xutils.HttpUtils()).send(HttpRequest.HttpMethod.POST,
				"http://api.example/apis/app/?reqfrom=ANDROID", requestParams,
				new ApiRequestCallback(this));
	}

	public final void setErrorPrefix(String errorMsg) {
		this.errorPrefix = errorMsg;
	}

	public final void setListener(ApiListener paramApiListener) {
		this.listener = paramApiListener;
	}

	public final void setLoadingMessage(String loadingMessage) {
		this.loadingMessage = loadingMessage;
	}

	public final void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

}
