/*
 * Pages RechargeRecordActivity's records by id: a refresh clears loadingMore and passes an empty
 * id, load-more sets loadingMore and passes the id of the last row shown.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.RechargeRecordEntity;
import com.ixvetor.rookie.app.widget.XListView;

/**
 * Pull reloads the newest records; load-more asks for those after the last one shown.
 */
final class RecordRefreshListener implements XListView.IXListViewListener {
	final RechargeRecordActivity activity;

	RecordRefreshListener(RechargeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadingMore = false;
		activity.loadRecords("", false);
	}

	@Override
	public final void onLoadMore() {
		// With no rows there is no last id, so load-more acts as a refresh.
		if (activity.records.isEmpty()) {
			onRefresh();
			return;
		}
		// Set before the call so that show appends the page instead of replacing the list.
		activity.loadingMore = true;
		RechargeRecordEntity last = (RechargeRecordEntity) activity.records.get(activity.records.size() - 1);
		activity.loadRecords(last.getId(), false);
	}
}
