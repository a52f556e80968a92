/*
 * Loads the score items of that category through JifenShangcheActivity.loadScoreItem, passing the
 * code as a string, not a number.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/** 本地 (category 5) */
final class LocalClickListener implements View.OnClickListener {
	final JifenShangcheActivity activity;

	LocalClickListener(JifenShangcheActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		JifenShangcheActivity.loadScoreItem(activity, "5");
	}
}
