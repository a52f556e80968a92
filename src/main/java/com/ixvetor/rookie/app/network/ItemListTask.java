/*
 * Posts a signed get_compound request for the shop held on AppContext and the given dish ids, with
 * the reply parsed by ItemListTaskCallback. That callback reads this object's context and listener
 * when the reply arrives, so the listener must be set before then.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 配餐: the combo groups offered for the cart's dishes.
 */
public final class ItemListTask {

	Context context;
	private AppContext appContext;
	ItemListListener listener;

	public ItemListTask(Context context) {
		this.context = context;
		appContext = (AppContext) context.getApplicationContext();
	}

	public void setListener(ItemListListener listener) {
		this.listener = listener;
	}

	/**
	 * @param ids the cart's dish ids, comma separated
	 */
	public void load(String ids) {
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		// The signed text leaves out kid and ids: time 1234 gives
		// job=get_compound&time=1234&version=1.0.
		sb.append("job=").append("get_compound")
				.append("&time=").append(now).append("&version=")
				.append("1.0");

		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "get_compound");
		// Read from AppContext at call time, so a shop change before load is picked up.
		params.addBodyParameter("kid", appContext.shopId);
		params.addBodyParameter("ids", ids);
		params.addBodyParameter("time", now + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));

		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID", params,
				new ItemListTaskCallback(this));
	}
}
