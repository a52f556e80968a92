/*
 * Checks the app-wide shop count before opening GouWuCheActivity; a count of zero shows a toast
 * and stays on this screen.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * "去结算": open the cart when it holds something.
 */
final class HotFoodGotoBuyListener implements View.OnClickListener {
	final HotFoodBuyActivity activity;

	HotFoodGotoBuyListener(HotFoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only zero is rejected, and the count comes from appContext, not from this screen.
		if (activity.appContext.getShopCount() == 0) {
			ToastUtil.show(activity, "购物车为空", 1000);
			return;
		}
		activity.startActivity(new Intent(activity, GouWuCheActivity.class));
	}
}
