/*
 * Link shown when the cart is empty: opens the category menu and finishes the cart, so back does
 * not return to it.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * The empty cart's link: back to the menu.
 */
final class GoOrderClickListener implements View.OnClickListener {
	final GouWuCheActivity activity;

	GoOrderClickListener(GouWuCheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, QuanbuFenleiActivity.class));
		activity.finish();
	}
}
