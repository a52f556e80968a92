/*
 * Outcome callbacks for ApiRequest: onError on any failure, otherwise onSuccess and then, if
 * present, onData.
 */
package com.ixvetor.rookie.app.network;

public interface ApiListener {
	/**
	 * api请求错误
	 */
	void onError();

	/**
	 * api请求成功
	 * 
	 * @param json
	 */
	void onSuccess(String json);

	/**
	 * api data data域寸的JSONObject json字符串
	 * 
	 * @param str
	 */
	void onData(String str);

}
