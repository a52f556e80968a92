/*
 * Loads points category "1" and opens it through ScoreItemLoadListener.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/** 积分专区 (category 1) */
final class ZhuanquClickListener implements View.OnClickListener {
	final JifenShangcheActivity activity;

	ZhuanquClickListener(JifenShangcheActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		JifenShangcheActivity.loadScoreItem(activity, "1");
	}
}
