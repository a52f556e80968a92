/*
 * Callback of one points-record request on the JifenMingxiActivity screen, bound to the tab shown
 * when the request was made. Results for that tab update the shared records list, the paging flag
 * and the adapter. Every callback, including onStart, calls stopLoading.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.RechargeRecordEntity;
import com.ixvetor.rookie.app.network.RechargeListener;

import java.util.List;

/**
 * One page of points records of its tab (0 gained, 1 used); a refresh replaces the list, a further
 * page is appended; a full page (10) allows loading more. A page for a tab no longer shown is dropped.
 */
class GainRecordLoadListener implements RechargeListener {
	final JifenMingxiActivity activity;
	private final int tab;

	GainRecordLoadListener(JifenMingxiActivity activity) {
		// The single-argument form binds to tab 0.
		this(activity, 0);
	}

	GainRecordLoadListener(JifenMingxiActivity activity, int tab) {
		this.activity = activity;
		this.tab = tab;
	}

	@Override
	public final void onStart() {
		JifenMingxiActivity.stopLoading(activity);
	}

	@Override
	public final void onResult(List<RechargeRecordEntity> list) {
		// A result is dropped if the user switched tabs meanwhile, e.g. a tab-0 page arriving
		// while tabIndex is 1.
		if (activity.tabIndex == tab) {
			if (activity.isRefreshing) {
				activity.records.clear();
				// isRefreshing is cleared here so later pages of the same list are appended.
				activity.isRefreshing = false;
			}
			activity.records.addAll(list);
			activity.hasMore = list.size() >= 10;
			activity.listView.setPullLoadEnable(activity.hasMore);
			activity.adapter.notifyDataSetChanged();
		}
		JifenMingxiActivity.stopLoading(activity);
	}

	@Override
	public final void onError() {
		JifenMingxiActivity.stopLoading(activity);
	}
}
