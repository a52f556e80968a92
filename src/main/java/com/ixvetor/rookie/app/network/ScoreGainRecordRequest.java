/*
 * Sends a signed, logged-in POST for one page of points records and lets ScoreRecordCallback parse
 * the reply for the RechargeListener. The job field picks which records come back. It starts as
 * score_record_get, and ScoreUseRecordRequest replaces it in its constructor, so each instance
 * uses one job for all its loads.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 积分获取记录, one page at a time (ScoreUseRecordRequest: the use records)
 */
public class ScoreGainRecordRequest {

	Context context;
	RechargeListener listener;
	boolean showProgress = true;
	/**
	 * Package-private and non-final so a subclass constructor can replace it. It goes into both
	 * the signed text and the job body field, keeping the two in step.
	 */
	String job = "score_record_get";
	private AppContext appContext;

	public ScoreGainRecordRequest(Context context) {
		this.context = context;
		appContext = (AppContext) context.getApplicationContext();
	}

	public final void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public final void setListener(RechargeListener listener) {
		this.listener = listener;
	}

	public final void load(String page) {
		long time = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		sb.append("job=").append(job).append("&time=").append(time).append("&version=").append("1.0");
		RequestParams params = new RequestParams();
		params.addBodyParameter("job", job);
		params.addBodyParameter("loginname", appContext.getLoginName());
		params.addBodyParameter("loginpwd", appContext.loginPwd);
		params.addBodyParameter("page", page);
		params.addBodyParameter("time", time + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));
		new HttpUtils().send(HttpMethod.POST, "http://api.takeout.example/apis/app/?reqfrom=ANDROID", params,
				new ScoreRecordCallback(this));
	}
}
