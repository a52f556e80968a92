package com.ixvetor.rookie.app.network;

/**
 * 提供支付结果的两个用户回调动作
 */
public interface ActionCallback {
	/**
	 * 余额支付成功回调的方法
	 */
	void onSuccess();

	/**
	 * 支付宝支付结束后回调的方法
	 */
	void onCancel();
}
