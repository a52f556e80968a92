/*
 * Loads points category "2" and opens it through ScoreItemLoadListener.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/** 优惠 (category 2) */
final class YouhuiClickListener implements View.OnClickListener {
	final JifenShangcheActivity activity;

	YouhuiClickListener(JifenShangcheActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		JifenShangcheActivity.loadScoreItem(activity, "2");
	}
}
