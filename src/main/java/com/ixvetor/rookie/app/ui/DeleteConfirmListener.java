/*
 * Runs once the user confirms deleting the order on the order-detail screen, and also receives the
 * delete request's result.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;

import com.ixvetor.rookie.app.network.OrderDeleteListener;
import com.ixvetor.rookie.app.network.OrderDeleteRequest;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Deletion confirmed: deletes the order, then returns to the order list.
 */
final class DeleteConfirmListener implements ToastUtil.DialogListener, OrderDeleteListener {
	final DindanXiangqingActivity activity;

	DeleteConfirmListener(DindanXiangqingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		OrderDeleteRequest request = new OrderDeleteRequest(activity);
		request.setListener(this);
		// The order is identified by the activity's orderName field.
		request.delete(activity.orderName);
	}

	@Override
	public final void onSuccess() {
		Intent intent = new Intent(activity, AllOrderActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing order list to the front, closing the
		// screens above it, instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
