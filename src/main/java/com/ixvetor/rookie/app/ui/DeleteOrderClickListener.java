/*
 * Delete button of the order-detail screen; the activity's confirmDelete decides what happens
 * next.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

final class DeleteOrderClickListener implements View.OnClickListener {
	final DindanXiangqingActivity activity;

	DeleteOrderClickListener(DindanXiangqingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmDelete();
	}
}
