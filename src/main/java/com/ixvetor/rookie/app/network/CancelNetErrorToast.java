/*
 * Runnable that OrderCancelCallback posts to the UI thread on a network error, showing the shared
 * net_connect_err string through the request's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

final class CancelNetErrorToast implements Runnable {
	final OrderCancelCallback owner;

	CancelNetErrorToast(OrderCancelCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ToastUtil.show(owner.owner.context,
				owner.owner.context.getResources().getString(
						R.string.net_connect_err), 1000);
	}
}
