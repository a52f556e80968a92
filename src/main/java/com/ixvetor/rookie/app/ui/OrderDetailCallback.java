/*
 * Hands a loaded order and its detail JSON to the adapter and updates the header from the order's
 * state; both success and failure end with onLoadComplete, and a failure leaves the shown data
 * unchanged.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.OrderInfoEntity;
import com.ixvetor.rookie.app.network.OrderDetailListener;

import org.json.JSONObject;

final class OrderDetailCallback implements OrderDetailListener {
	final DindanXiangqingActivity activity;

	OrderDetailCallback(DindanXiangqingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(OrderInfoEntity order, JSONObject detail) {
		activity.orderAdapter.setData(order, detail);
		activity.updateHeaderByState(order);
		activity.onLoadComplete();
	}

	@Override
	public final void onFailed() {
		activity.onLoadComplete();
	}
}
