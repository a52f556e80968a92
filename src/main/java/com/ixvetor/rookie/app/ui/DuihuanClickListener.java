/*
 * Exchange button of the points-item detail: a logged-in user gets the flow picked by the item's
 * type string.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * 兑换: game items ask for area and server, phone recharge for the number; other items are
 * exchanged for the bound phone at once. Logged out: the login screen.
 */
final class DuihuanClickListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;

	DuihuanClickListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.appContext.isLogin()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			return;
		}
		String type = activity.recommendEntity.getType();
		// Types are compared with the literal first, so a null type falls to the default branch.
		if ("4".equals(type)) {
			JifenDuihuanWuDetailActivity.loadGameAreas(activity);
		} else if ("3".equals(type)) {
			JifenDuihuanWuDetailActivity.showExchangeDialog(activity);
		} else {
			// Default flow: exchanged at once with the bound phone and empty account, area and
			// server.
			JifenDuihuanWuDetailActivity.exchange(activity, activity.recommendEntity.getId(), activity.appContext.getBindPhone(), "", "", "");
		}
	}
}
