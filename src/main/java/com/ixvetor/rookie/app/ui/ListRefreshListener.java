/*
 * A pull sets firstLoad so OrderLoadCallback clears the old orders before adding the new page,
 * then reloads from an empty id with the current timeRange.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.XListView;

/**
 * Pull to refresh on the order list (loading more is turned off there).
 */
final class ListRefreshListener implements XListView.IXListViewListener {
	final AllOrderActivity activity;

	ListRefreshListener(AllOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.firstLoad = true;
		activity.loadOrders("", activity.timeRange, false);
	}

	@Override
	public final void onLoadMore() {
	}
}
