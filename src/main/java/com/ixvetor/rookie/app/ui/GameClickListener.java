/*
 * Loads the points-shop items of category "4" into the points-shop screen when its game entry is
 * tapped.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/** 游戏 (category 4) */
final class GameClickListener implements View.OnClickListener {
	final JifenShangcheActivity activity;

	GameClickListener(JifenShangcheActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		JifenShangcheActivity.loadScoreItem(activity, "4");
	}
}
