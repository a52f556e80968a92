/*
 * Starts a background HttpRequestThread that posts the signed hot exchange list request.
 * PointsRecommendCallback handles the reply and reads this object's context and listener.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 积分兑换热门列表加载器
 * 
 *
 */
public final class PointsRecommendLoader {

	/**
	 * It starts false and nothing in this class changes it, so load() never shows the loading
	 * dialog.
	 */
	private boolean showProgress = false;
	
	PointsRecommendListener listener;
	
	Context context;

	private AppContext appContext;
	
	public PointsRecommendLoader(Context context) {
		this.context = context;
		appContext = (AppContext) context.getApplicationContext();
	}

	public final void load(){
		if(showProgress){
			ToastUtil.showLoading(context, "加载中...", true);
		}
		HttpRequestThread httpRequestThread = new HttpRequestThread();
		httpRequestThread.setUrl("http://api.takeout.example/apis/app/?reqfrom=ANDROID");
		long time = System.currentTimeMillis();
		StringBuffer signTempStr = new StringBuffer();
		signTempStr.append("job=").append("exchange_gethotlist").append("&time=").append(time)
				.append("&version=").append("1.0");
		// With time 123 the key is the signature of job=exchange_gethotlist&time=123&version=1.0,
		// and the same 123 is sent as the time parameter.
		NameValuePair[] args = {
				new BasicNameValuePair("job","exchange_gethotlist"),
				new BasicNameValuePair("time", time+""),
				new BasicNameValuePair("version", "1.0"),
				new BasicNameValuePair("key",SignUtil.sign(signTempStr.toString())),
				};
		httpRequestThread.setParams(args);
		// The callback is wired in before start() so the thread can report back.
		HttpCallback httpCallback = new PointsRecommendCallback(this);
		httpRequestThread.setListener(httpCallback );
		httpRequestThread.start();
	}
	
	public final void setListener(PointsRecommendListener listener){
		this.listener = listener;
	}
	
}
