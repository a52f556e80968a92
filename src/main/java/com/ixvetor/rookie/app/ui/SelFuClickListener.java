/*
 * Opens the server picker, but only after a game area has been chosen.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.ToastUtil;

final class SelFuClickListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;

	SelFuClickListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A null gameArea means no area was picked yet. The toast then shows and no dialog opens.
		if (activity.gameArea == null) {
			ToastUtil.show(activity, "请先选择游戏区", 2000);
			return;
		}
		JifenDuihuanWuDetailActivity.showServerDialog(activity);
	}
}
