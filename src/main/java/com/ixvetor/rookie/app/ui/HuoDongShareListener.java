/*
 * Forwards a tap on its view to HuoDongDetailActivity.share with the owning activity; the listener
 * holds no other state.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

final class HuoDongShareListener implements View.OnClickListener {
	final HuoDongDetailActivity activity;

	HuoDongShareListener(HuoDongDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HuoDongDetailActivity.share(activity);
	}
}
