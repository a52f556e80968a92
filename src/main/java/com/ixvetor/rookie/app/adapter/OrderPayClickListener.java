/*
 * Starts an OrderPayRequester with the first entry of PayType.codes for the adapter's current
 * order. On success and on cancel alike, it asks the detail activity to reload, so the screen
 * shows whatever state the order is now in.
 */
package com.ixvetor.rookie.app.adapter;

import android.view.View;

import com.ixvetor.rookie.app.network.ActionCallback;
import com.ixvetor.rookie.app.network.OrderPayRequester;
import com.ixvetor.rookie.app.network.PayType;

/**
 * The pay button of an unpaid order: pays it from the balance, then reloads the detail.
 */
final class OrderPayClickListener implements View.OnClickListener, ActionCallback {
	final OrderDetailAdapter adapter;

	OrderPayClickListener(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		OrderPayRequester requester = new OrderPayRequester(adapter.context, adapter.activity);
		requester.setListener(this);
		requester.requestPay(PayType.codes[0], adapter.order.getOrderName());
	}

	@Override
	public final void onSuccess() {
		adapter.activity.loadOrderDetail(true);
	}

	@Override
	public final void onCancel() {
		adapter.activity.loadOrderDetail(true);
	}
}
