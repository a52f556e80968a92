/*
 * UI-thread runnable showing a fixed parse-error toast when OrderPayCallback cannot read the pay
 * reply.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class ParseErrorToast implements Runnable {
	final OrderPayCallback owner;

	ParseErrorToast(OrderPayCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ToastUtil.show(owner.owner.context, "未支付订单支付，服务器数据解析错误", 1000);
	}
}
