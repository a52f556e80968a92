/*
 * Changes the shared pageNo and isRefreshing on JifenMingxiActivity, then loads by tabIndex: tab 0
 * through loadRecords, any other tab through loadUseRecords, both with false.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.XListView;

/**
 * Pull reloads page 1 of the shown tab; load-more asks for the next page.
 */
final class MingxiRefreshListener implements XListView.IXListViewListener {
	final JifenMingxiActivity activity;

	MingxiRefreshListener(JifenMingxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.pageNo = 1;
		activity.isRefreshing = true;
		load();
	}

	@Override
	public final void onLoadMore() {
		// Load-more leaves isRefreshing as it is and only steps the page, for example from 2 to 3.
		activity.pageNo++;
		load();
	}

	private void load() {
		if (activity.tabIndex == 0) {
			activity.loadRecords(false);
		} else {
			JifenMingxiActivity.loadUseRecords(activity, false);
		}
	}
}
