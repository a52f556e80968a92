/*
 * Serves both as the button handler and as the callback of the cancel request for one order on the
 * order-detail screen: a click sends the request, a success toasts and reloads the detail.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.bean.OrderInfoEntity;
import com.ixvetor.rookie.app.network.OrderCancelListener;
import com.ixvetor.rookie.app.network.OrderCancelRequest;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Cancels the order; the request reports on a worker thread, so the reload goes to the UI thread.
 */
final class CancelOrderClickListener implements View.OnClickListener, OrderCancelListener {
	private final OrderInfoEntity entity;
	final DindanXiangqingActivity activity;

	CancelOrderClickListener(DindanXiangqingActivity activity, OrderInfoEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public final void onClick(View v) {
		// A new request is built per click, and this object is registered as its listener before
		// cancel is called so the result reaches onSuccess.
		OrderCancelRequest request = new OrderCancelRequest(activity);
		request.setListener(this);
		// The request names the order by getOrderName.
		request.cancel(entity.getOrderName());
	}

	@Override
	public final void onSuccess() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show(activity, "订单已取消", 2000);
				activity.loadOrderDetail(true);
			}
		});
	}
}
