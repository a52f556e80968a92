/*
 * Returns to AllOrderActivity and then finishes the detail screen.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Back from the order detail goes to the order list, as the back key does.
 */
final class OrderDetailBackListener implements View.OnClickListener {
	final DindanXiangqingActivity activity;

	OrderDetailBackListener(DindanXiangqingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, AllOrderActivity.class);
		// CLEAR_TOP removes the screens above an order list already on the stack, and SINGLE_TOP
		// reuses that instance instead of creating a new one; with none on the stack a new list is
		// started.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
