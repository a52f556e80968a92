/*
 * Turns the Alipay result code into the shared pay-success flag, then tells the PayRequester's
 * listener through onCancel that the Alipay flow has ended, whatever the outcome.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.alipay.AlipayResultListener;

final class AlipayResultCallback implements AlipayResultListener {
	final PayResultRunnable owner;

	AlipayResultCallback(PayResultRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String resultCode) {
		if ("9000".equals(resultCode)) {// 支付宝支付成功
			owner.owner.owner.appContext.setPaySuccess(true);
		} else {// 支付未成功
			owner.owner.owner.appContext.setPaySuccess(false);
		}
		if (owner.owner.owner.listener != null) {
			owner.owner.owner.listener.onCancel();
		}
	}
}
