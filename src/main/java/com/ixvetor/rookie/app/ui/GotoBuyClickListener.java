/*
 * Checkout button of the cart; the cart stays open in either case, so back returns to it.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * "去结算": to the checkout, or to the login first.
 */
final class GotoBuyClickListener implements View.OnClickListener {
	final GouWuCheActivity activity;

	GotoBuyClickListener(GouWuCheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.appContext.isLogin()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			// Returning here keeps the checkout from also opening behind the login.
			return;
		}
		activity.startActivity(new Intent(activity, JieSuanZhongXinActivity.class));
	}
}
