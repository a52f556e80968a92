/*
 * Hands a tap on its view to HotFoodBuyActivity.share with the owning activity; the listener keeps
 * no state of its own.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

final class HotFoodShareListener implements View.OnClickListener {
	final HotFoodBuyActivity activity;

	HotFoodShareListener(HotFoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HotFoodBuyActivity.share(activity);
	}
}
