/*
 * Takes the spending-record load. Results are shown through RechargeHistoryCallback, and an error
 * ends the loading state.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.RechargeRecordEntity;
import com.ixvetor.rookie.app.network.RechargeListener;

import java.util.List;

/**
 * Spending records loaded.
 */
final class SpendRecordCallback implements RechargeListener {
	final RechargeRecordActivity activity;

	SpendRecordCallback(RechargeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onResult(List<RechargeRecordEntity> list) {
		// Tab 1 is passed, so the shared display code puts the list under the spending tab.
		RechargeHistoryCallback.show(activity, list, 1);
	}

	@Override
	public final void onError() {
		// The flag is cleared before finishLoad, so another page can be requested after a failure.
		activity.loadingMore = false;
		RechargeRecordActivity.finishLoad(activity);
	}
}
