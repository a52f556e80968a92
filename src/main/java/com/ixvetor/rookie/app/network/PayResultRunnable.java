/*
 * Runs on the UI thread and completes a payment by pay type. Balance pay sets the success flag and
 * calls onSuccess right away. Alipay starts AlipayTask and leaves the result to
 * AlipayResultCallback. Weixin starts the Weixin payment, records not-paid and calls onCancel at
 * once.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.alipay.AlipayTask;
import com.ixvetor.rookie.app.bean.WeixinPayInfo;
import com.ixvetor.takeout.wxapi.WxPayLauncher;

final class PayResultRunnable implements Runnable {
	private final String orderString;
	final OrderPayCallback owner;
	private final int payType;
	private final WeixinPayInfo weixinInfo;

	PayResultRunnable(OrderPayCallback callback, int type, String alipayOrder,
			WeixinPayInfo weixinInfo) {
		this.owner = callback;
		this.payType = type;
		this.orderString = alipayOrder;
		this.weixinInfo = weixinInfo;
	}

	@Override
	public void run() {
		if (PayType.codes[0] == payType) {// 进入余额支付
			owner.owner.appContext.setPaySuccess(true);
			if (owner.owner.listener != null) {
				owner.owner.listener.onSuccess();
			}
		} else if (PayType.codes[1] == payType) {// 进入支付宝处理
			AlipayTask task = new AlipayTask(owner.owner.activity);
			// In the Alipay case, the listener's onCancel is reached only through
			// AlipayResultCallback once Alipay reports a result.
			task.setListener(new AlipayResultCallback(this));
			task.pay(orderString);// 开始调用支付宝支付

		} else {// 微信支付
			WxPayLauncher launcher = new WxPayLauncher(owner.owner.context, weixinInfo);
			launcher.pay(weixinInfo);
			owner.owner.appContext.setPaySuccess(false);// 结果由微信返回前视为未支付
			if (owner.owner.listener != null) {
				owner.owner.listener.onCancel();
			}
		}
	}
}
