/*
 * Loads the points-shop items of category "3" into the points-shop screen when its recharge entry
 * is tapped.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/** 话费充值 (category 3) */
final class ChongzhiClickListener implements View.OnClickListener {
	final JifenShangcheActivity activity;

	ChongzhiClickListener(JifenShangcheActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		JifenShangcheActivity.loadScoreItem(activity, "3");
	}
}
