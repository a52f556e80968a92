/*
 * A pull on the detail list reloads the order through loadOrderDetail(false); load-more is
 * ignored.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.XListView;

final class OrderDetailRefreshListener implements XListView.IXListViewListener {
	final DindanXiangqingActivity activity;

	OrderDetailRefreshListener(DindanXiangqingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadOrderDetail(false);
	}

	@Override
	public final void onLoadMore() {
	}
}
