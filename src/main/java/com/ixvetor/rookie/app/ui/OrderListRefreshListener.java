package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.XListView;

final class OrderListRefreshListener implements XListView.IXListViewListener {
	final DindanXiangqingActivity activity;

	OrderListRefreshListener(DindanXiangqingActivity activity) {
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
