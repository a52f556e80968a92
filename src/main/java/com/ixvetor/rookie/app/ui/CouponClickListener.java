/*
 * Cart coupon button: opens coupon selection for a logged-in user, otherwise the login screen.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * The coupon icon of the cart: choose a coupon (login first).
 */
final class CouponClickListener implements View.OnClickListener {
	final GouWuCheActivity activity;

	CouponClickListener(GouWuCheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.appContext.isLogin()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			// Returning here keeps the coupon screen from also opening on top of the login.
			return;
		}
		activity.startActivity(new Intent(activity, CouponSelectActivity.class));
	}
}
