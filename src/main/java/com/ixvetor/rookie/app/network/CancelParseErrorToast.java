/*
 * Runnable posted by OrderCancelCallback to show a fixed parse-error message when reading the
 * cancel reply throws.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class CancelParseErrorToast implements Runnable {
	final OrderCancelCallback owner;

	CancelParseErrorToast(OrderCancelCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ToastUtil.show(owner.owner.context, "取消订单，服务器数据解析错误", 1000);
	}
}
