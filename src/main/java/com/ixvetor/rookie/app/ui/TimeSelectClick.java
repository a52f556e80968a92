/*
 * Maps the tapped period tab of the review management screen to a period key and reloads the
 * reviews for that period.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.WidgetSeltime;

/**
 * Period tabs of the review management screen: last month, last half year, older.
 */
final class TimeSelectClick implements WidgetSeltime.OnItemClickListener {
	private static final String[] KEYS = { "month", "halfyear", "older" };

	final PinjiaGuanliActivity activity;

	TimeSelectClick(PinjiaGuanliActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int index) {
		// The tab index picks the key directly: 0 gives "month", 1 "halfyear", 2 "older". Any
		// other index throws.
		activity.timeType = KEYS[index];
		// The flag is set before loading so the activity treats the result as a fresh list.
		activity.needReload = true;
		activity.loadEvaluations("", activity.timeType, true);
	}
}
