/*
 * Sets firstLoad so the old orders are cleared, then loads from an empty id with timeRange and
 * true, where a pull passes false.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * The refresh button of the empty order list.
 */
final class RefreshClickListener implements View.OnClickListener {
	final AllOrderActivity activity;

	RefreshClickListener(AllOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.firstLoad = true;
		activity.loadOrders("", activity.timeRange, true);
	}
}
