/*
 * Sends the signed recharge history request through xUtils HttpUtils, with the caller's login
 * name, password and lastId. RechargeHistoryCallback handles the reply and reads showProgress,
 * listener and context from this object.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 获取充值记录
 * 
 *
 */
public final class RechargeHistoryLoader {

	private AppContext appContext;

	boolean showProgress;
	
	RechargeListener listener;
	
	Context context;

	/**
	 * Used both as the job parameter and inside the signed text, so the two always match.
	 */
	String job = "get_recharge_history";

	public RechargeHistoryLoader(Context context){
		this.context = context;
		this.appContext = (AppContext) context.getApplicationContext();
		// Progress is on by default. To hide the dialog, call setShowProgress(false) before
		// loadHistory, because the callback reads the flag in onStart.
		this.showProgress = true;
	}
	
	/**
	 * 设置监听
	 * @param listener
	 */
	public final void setListener(RechargeListener listener){
		this.listener = listener;
	}

	/**
	 * 加载历史
	 */
	public final void loadHistory(String loginName, String loginPwd, String lastId) {
		long time = System.currentTimeMillis();
		StringBuffer signTempStr = new StringBuffer();
		signTempStr.append("job=").append(job).append("&time=").append(time)
				.append("&version=").append("1.0");
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("job", job);
		params.addBodyParameter("loginname", loginName);
		params.addBodyParameter("loginpwd", loginPwd);
		// lastId is passed through unchanged; the key covers only job, time and version, not
		// lastId or the login fields.
		params.addBodyParameter("lastid", lastId);
		params.addBodyParameter("time", time + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(signTempStr.toString()));
		com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
		// 开始异步传输
		http.send(HttpMethod.POST, "http://api.takeout.example/apis/app/?reqfrom=ANDROID", params,
				new RechargeHistoryCallback(this));
	}

	public final void setShowProgress(boolean showProgress){
		this.showProgress = showProgress; 
	}

}
