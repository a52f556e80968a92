/*
 * Receives one of three outcomes per request from ServerTimeCallback.
 */
package com.ixvetor.rookie.app.network;

public interface ServerTimeListener {
	void resultOk(String time);
	void resultErr();
	void httpErr();
}
