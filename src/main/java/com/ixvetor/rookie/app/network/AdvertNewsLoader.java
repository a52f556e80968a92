/*
 * Builds and sends the signed POST for the home-page middle block through xUtils HttpUtils.
 * AdvertNewsCallback handles the reply and reads this object's context and listener.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 *	首页中间模块数据加载器
 *
 */
public final class AdvertNewsLoader {

	private boolean showProgress = true;
	
	AdvertNewsListener listener;
	
	Context context;

	private AppContext appContext;
	
	public AdvertNewsLoader(Context context) {
		this.context = context;
		appContext = (AppContext) context.getApplicationContext();
	}

	public final void load(){
		// One millisecond value goes into both the signed text and the time parameter. With time
		// 123 the signed text is job=advert_index_news&time=123&version=1.0.
		long time = System.currentTimeMillis();
		StringBuffer signTempStr = new StringBuffer();
		signTempStr.append("job=").append("advert_index_news").append("&time=").append(time)
				.append("&version=").append("1.0");
		com.lidroid.xutils.http.RequestParams 
		params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("job","advert_index_news");
		params.addBodyParameter("time", time+"");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(signTempStr.toString()));
		com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
		// 开始异步传输
		http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				"http://api.takeout.example/apis/app/?reqfrom=ANDROID",
				params,
				new AdvertNewsCallback(this));
		
	}
	
	/**
	 * Set this before the reply arrives, because the callback checks it only at that moment.
	 */
	public final void setListener(AdvertNewsListener listener){
		this.listener = listener;
	}
	
}
