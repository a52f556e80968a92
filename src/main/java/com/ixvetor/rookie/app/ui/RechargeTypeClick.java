/*
 * Switching tabs sets currentType from typeCodes, clears the rows and reloads from an empty id
 * with true; RechargeHistoryCallback.show then only accepts pages whose tab code matches
 * currentType.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.WidgetSeltime;

/**
 * Tab 0 shows the income records, tab 1 the spending records, each from the newest.
 */
final class RechargeTypeClick implements WidgetSeltime.OnItemClickListener {
	final RechargeRecordActivity activity;

	RechargeTypeClick(RechargeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int index) {
		activity.currentType = activity.typeCodes[index];
		activity.loadingMore = false;
		activity.records.clear();
		// The adapter is told whether tab 0 is shown, the same flag show passes.
		activity.recordAdapter.setItems(activity.records, index == 0);
		activity.loadRecords("", true);
	}
}
