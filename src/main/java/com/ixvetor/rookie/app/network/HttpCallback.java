/*
 * Result of an HttpRequestThread post, called on that worker thread.
 */
package com.ixvetor.rookie.app.network;

public interface HttpCallback {

	void onNetworkError();

	void onResponse(String response);
}
