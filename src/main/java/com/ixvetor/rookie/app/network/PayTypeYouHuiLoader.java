/*
 * Starts a background HttpRequestThread that posts the signed pay-type discount request, using the
 * login name and password held on AppContext. PayTypeYouHuiCallback handles the reply and reads
 * context, appContext and listener from this object.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 支付方式优惠内容加载器
 * 
 *
 */
public final class PayTypeYouHuiLoader {

	AppContext appContext;

	private boolean showProgress = true;
	
	PayTypeYouHuiListener listener;
	
	Context context;

	public PayTypeYouHuiLoader(Context context) {
		this.context = context;
		this.appContext = (AppContext) context.getApplicationContext();
	}

	public final void load(){
		HttpRequestThread httpRequestThread = new HttpRequestThread();
		httpRequestThread.setUrl("http://api.takeout.example/apis/app/?reqfrom=ANDROID");
		long time = System.currentTimeMillis();
		StringBuffer signTempStr = new StringBuffer();
		signTempStr.append("job=").append("get_paytype_youhui").append("&time=").append(time)
				.append("&version=").append("1.0");
		// The key covers only job, time and version; loginname and loginpwd are sent but are not
		// part of the signed text.
		NameValuePair[] args = {
				new BasicNameValuePair("job","get_paytype_youhui"),
				new BasicNameValuePair("loginname", appContext.getLoginName()),
				new BasicNameValuePair("loginpwd", appContext.loginPwd),
				new BasicNameValuePair("time", time+""),
				new BasicNameValuePair("version", "1.0"),
				new BasicNameValuePair("key",SignUtil.sign(signTempStr.toString()))
				};
		httpRequestThread.setParams(args);
		// The callback is attached before start() so the thread has somewhere to deliver its
		// result.
		HttpCallback httpCallback = new PayTypeYouHuiCallback(this);
		httpRequestThread.setListener(httpCallback );
		httpRequestThread.start();
	}
	
	/**
	 * Set this before load() so the callback finds it when the reply is parsed.
	 */
	public final void setListener(PayTypeYouHuiListener listener){
		this.listener = listener;
	}
	
}
