/*
 * Maps the tapped period tab of the order list to a period key and reloads the orders for that
 * period.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.WidgetSeltime;

/**
 * Period tabs of the order list: last month, last half year, older.
 */
final class TimeSelectListener implements WidgetSeltime.OnItemClickListener {
	private static final String[] KEYS = { "month", "halfyear", "older" };

	final AllOrderActivity activity;

	TimeSelectListener(AllOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int index) {
		// The tab index picks the key directly: 0 gives "month", 1 "halfyear", 2 "older". Any
		// other index throws.
		activity.timeRange = KEYS[index];
		// The flag is set before loading so the result is handled as a first page.
		activity.firstLoad = true;
		activity.loadOrders("", activity.timeRange, true);
	}
}
