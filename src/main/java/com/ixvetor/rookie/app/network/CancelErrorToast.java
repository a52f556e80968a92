/*
 * Runnable that OrderCancelCallback posts to the UI thread to show the server's info text when a
 * cancel is rejected.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class CancelErrorToast implements Runnable {
	private final String errorMsg;
	final OrderCancelCallback owner;

	CancelErrorToast(OrderCancelCallback owner, String msg) {
		this.owner = owner;
		this.errorMsg = msg;
	}

	@Override
	public final void run() {
		ToastUtil.show(owner.owner.context, errorMsg, 1000);
	}
}
