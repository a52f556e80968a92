/*
 * Sends a signed product_stock POST for one product id and lets ProductStockCallback report the
 * count to the listener. Call init before load: load sends through the HttpUtils that init
 * creates, and that one instance serves every later load.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 商品库存: asks the server for the stock of one product.
 */
public final class ProductStockRequest {

	Context context;
	ProductStockListener listener;
	private HttpUtils utils;

	public ProductStockRequest(Context context) {
		this.context = context;
	}

	public void init() {
		utils = new HttpUtils();
	}

	public void setListener(ProductStockListener listener) {
		this.listener = listener;
	}

	public void load(String productId) {
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		// Only job, time and version are signed, e.g. job=product_stock&time=123&version=1.0. The
		// product id is not.
		sb.append("job=").append("product_stock")
				.append("&time=").append(now).append("&version=")
				.append("1.0");

		RequestParams params = new RequestParams();
		params.addBodyParameter("job", "product_stock");
		params.addBodyParameter("id", productId);
		params.addBodyParameter("time", now + "");
		params.addBodyParameter("version", "1.0");
		params.addBodyParameter("key", SignUtil.sign(sb.toString()));

		utils.send(HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID", params,
				new ProductStockCallback(this));
	}
}
