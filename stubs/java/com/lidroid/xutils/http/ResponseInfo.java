package com.lidroid.xutils.http;

// Stand-in for the xUtils 2 response holder: result is the response body text.

public class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
