/*
 * UI-thread runnable for a failed pay request. Unlike the cancel toasts, it closes the loading
 * indicator before showing net_connect_err.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

final class NetErrorToast implements Runnable {
	final OrderPayCallback owner;

	NetErrorToast(OrderPayCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.owner.context,
				owner.owner.context.getResources().getString(R.string.net_connect_err),
				1000);
	}
}
