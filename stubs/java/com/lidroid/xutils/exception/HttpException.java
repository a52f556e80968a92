package com.lidroid.xutils.exception;

// Stand-in for the xUtils 2 HTTP failure: a network error or a non-2xx status.

public class HttpException extends Exception {
	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
