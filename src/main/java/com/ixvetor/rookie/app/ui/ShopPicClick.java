/*
 * Opens the cart from the basket picture when the shop count is above zero. Otherwise the tap does
 * nothing.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * The basket picture: to the cart when the basket holds something.
 */
final class ShopPicClick implements View.OnClickListener {
	final QuanbuFenleiActivity activity;

	ShopPicClick(QuanbuFenleiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// There is no open-shop check here, unlike ShopOkClick.
		if (activity.appContext.getShopCount() > 0) {
			activity.startActivity(new Intent(activity, GouWuCheActivity.class));
		}
	}
}
