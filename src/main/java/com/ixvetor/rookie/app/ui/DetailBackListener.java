/*
 * Back button of the exchange-detail screen: finishes the activity, returning to the previous
 * screen.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;


final class DetailBackListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;

	DetailBackListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
