/*
 * codes[i] equals i, so index and code are interchangeable.
 */
package com.ixvetor.rookie.app.network;

/**
 * Pay types: index 0 balance, 1 Alipay, 2 WeChat (the same values as checkout's pay modes).
 */
public final class PayType {
	public static final int[] codes = { 0, 1, 2 };
}
