/*
 * Callback that AlipayTask invokes on the UI thread with the extracted status.
 */
package com.ixvetor.rookie.app.alipay;

/**
 * Result of an Alipay payment: resultStatus "9000" means paid.
 */
public interface AlipayResultListener {
	void onResult(String resultStatus);
}
