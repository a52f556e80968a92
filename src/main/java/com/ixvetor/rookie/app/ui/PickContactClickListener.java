/*
 * Hands a tap to JifenDuihuanWuDetailActivity.pickContact with the owning activity; this listener
 * keeps no state.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;


final class PickContactClickListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;

	PickContactClickListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		JifenDuihuanWuDetailActivity.pickContact(activity);
	}
}
