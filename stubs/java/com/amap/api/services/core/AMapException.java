package com.amap.api.services.core;

// Stand-in for the AMap error type (search and location): a message and an error code (0 = none).

public class AMapException extends Exception {
	private final int errorCode;

	public AMapException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
