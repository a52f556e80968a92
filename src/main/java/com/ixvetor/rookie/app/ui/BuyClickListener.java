/*
 * Leaves the cart for the category menu; finishing the cart after starting the menu keeps the cart
 * off the back stack.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * "去逛逛" in the logged-out empty cart: back to the menu.
 */
final class BuyClickListener implements View.OnClickListener {
	final GouWuCheActivity activity;

	BuyClickListener(GouWuCheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, QuanbuFenleiActivity.class));
		activity.finish();
	}
}
