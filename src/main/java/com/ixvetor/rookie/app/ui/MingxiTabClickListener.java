/*
 * Switching tabs resets the shared state (tabIndex, pageNo back to 1, isRefreshing and the record
 * list) and redraws the empty list before loading with true, where the pull listener passes false.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.WidgetSeltime;

/**
 * Tab 0 shows the gained points, tab 1 the used points, each from its first page.
 */
final class MingxiTabClickListener implements WidgetSeltime.OnItemClickListener {
	final JifenMingxiActivity activity;

	MingxiTabClickListener(JifenMingxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int index) {
		activity.tabIndex = index;
		activity.pageNo = 1;
		activity.isRefreshing = true;
		// Clearing first keeps the old tab's rows from showing while the new ones load.
		activity.records.clear();
		activity.adapter.notifyDataSetChanged();
		if (index == 0) {
			activity.loadRecords(true);
		} else {
			JifenMingxiActivity.loadUseRecords(activity, true);
		}
	}
}
