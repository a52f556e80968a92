/*
 * Submits a score for one product of an order, sending it on a new HttpRequestThread whose reply
 * ScoreCallback handles. The listener set here is read when the reply arrives. The context must be
 * an Activity because ScoreCallback posts its toasts through it.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class ScoreSubmitter {

	Context context;
	ScoreSubmitListener listener;

	private boolean showLoading = false;
	private AppContext appContext;

	public ScoreSubmitter(Context context) {
		this.context = context;
		// The application object must be an AppContext; it supplies the login name and loginPwd
		// sent with each submission.
		appContext = (AppContext)context.getApplicationContext();
	}

	public void setListener(ScoreSubmitListener listener) {
		this.listener = listener;
	}

    
	/**
	 * 提交产品评价内容到服务器
	 * @param id
	 * @param orderName
	 * @param score
	 * @param reportContent
	 */
	public void submitFoodScore(String id, String orderName, String score, String reportContent) {
		if (showLoading) {
			ToastUtil.show(context, "加载中...", 1000);
		}
		HttpRequestThread thread = new HttpRequestThread();
		thread.setUrl("http://api.shop.example/apis/app/?reqfrom=ANDROID");
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		sb.append("job=").append("food_score")
				.append("&time=").append(now).append("&version=")
				.append("1.0");

		// Only job, time and version feed the key; id, ordername, score, content and the login
		// fields are sent unsigned. time takes the same now as the signed string, for example
		// time=12345 in both.
		NameValuePair[] params = {
				new BasicNameValuePair("job", "food_score"),
				new BasicNameValuePair("loginname", appContext.getLoginName()),
				new BasicNameValuePair("loginpwd", appContext.loginPwd),
				new BasicNameValuePair("ordername", orderName),
				new BasicNameValuePair("id", id),
				new BasicNameValuePair("score", score),
				new BasicNameValuePair("content", reportContent),
				new BasicNameValuePair("time", now + ""),
				new BasicNameValuePair("version", "1.0"),
				new BasicNameValuePair("key", SignUtil.sign(sb.toString())) };

		thread.setParams(params);
		thread.setListener(new ScoreCallback(this));
		// Each call starts its own thread, so separate submissions run independently and their
		// replies can arrive in any order.
		thread.start();
	}
}
