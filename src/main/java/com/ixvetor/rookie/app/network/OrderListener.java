package com.ixvetor.rookie.app.network;

public interface OrderListener {

	void onNetworkError();

	void onResponse(String str);
}
