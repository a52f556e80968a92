/*
 * Receives RechargeRecordActivity's records: onResult treats the list as tab 0 and onError only
 * ends loading; show is shared and keeps the records list, loadingMore and the load-more switch in
 * step.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.RechargeRecordEntity;
import com.ixvetor.rookie.app.network.RechargeListener;

import java.util.List;

/**
 * Income records loaded (not network.RechargeHistoryCallback, the loader's own reply handler).
 */
final class RechargeHistoryCallback implements RechargeListener {
	final RechargeRecordActivity activity;

	RechargeHistoryCallback(RechargeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onResult(List<RechargeRecordEntity> list) {
		show(activity, list, 0);
	}

	@Override
	public final void onError() {
		// An error keeps the shown rows and only resets loadingMore before finishLoad.
		activity.loadingMore = false;
		RechargeRecordActivity.finishLoad(activity);
	}

	/**
	 * A page of the records of tab: a load-more page is appended, any other replaces the list;
	 * a full page (10) allows loading more. A page for a tab no longer shown is dropped.
	 */
	static void show(RechargeRecordActivity activity, List<RechargeRecordEntity> list, int tab) {
		// The tab's code is compared with currentType, so a late reply for the other tab changes
		// no rows.
		if (activity.currentType.equals(activity.typeCodes[tab])) {
			if (!activity.loadingMore) {
				activity.records.clear();
			}
			activity.records.addAll(list);
			activity.recordAdapter.setItems(activity.records, tab == 0);
			// A page of 7 turns load-more off; 10 or more turn it on.
			activity.listView.setPullLoadEnable(list.size() >= 10);
		}
		// These run even for a dropped page, so the loading state always ends.
		activity.loadingMore = false;
		RechargeRecordActivity.finishLoad(activity);
	}
}
