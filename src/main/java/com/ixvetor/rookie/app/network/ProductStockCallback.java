/*
 * Reads the stock count from a product_stock reply and passes it to the request's listener.
 * Failures of any kind stay silent apart from a printed stack trace.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class ProductStockCallback extends RequestCallBack<String> {
	final ProductStockRequest owner;

	ProductStockCallback(ProductStockRequest request) {
		super();
		owner = request;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		// The stock shown from the menu stays.
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject obj = new JSONObject(responseInfo.result);
			if ("200".equals(obj.getString("code")) && owner.listener != null) {
				// The stock arrives as a string: "12" becomes onStock(12), while "12.5" throws
				// NumberFormatException and the listener is not called.
				owner.listener.onStock(Integer.parseInt(obj.getString("stock")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
