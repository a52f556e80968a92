/*
 * Opens GouWuCheActivity from the cart icon whatever the cart holds, unlike the checkout button,
 * which first checks that the cart is not empty.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * The cart icon: open the cart.
 */
final class HotFoodCartIconListener implements View.OnClickListener {
	final HotFoodBuyActivity activity;

	HotFoodCartIconListener(HotFoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, GouWuCheActivity.class));
	}
}
