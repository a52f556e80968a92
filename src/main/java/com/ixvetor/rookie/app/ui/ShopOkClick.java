/*
 * Opens the cart from the order screen, but only when the shop is open and the basket holds
 * something.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * "选好了": to the cart, unless the shop is closed or the basket is empty.
 */
final class ShopOkClick implements View.OnClickListener {
	final QuanbuFenleiActivity activity;

	ShopOkClick(QuanbuFenleiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The open check comes first, so a closed shop shows its toast even when the basket is
		// empty.
		if (!activity.appContext.shopOpen) {
			ToastUtil.show(activity, "休息中", 1000);
		} else if (activity.appContext.getShopCount() == 0) {
			ToastUtil.show(activity, "购物篮为空", 1000);
		} else {
			activity.startActivity(new Intent(activity, GouWuCheActivity.class));
		}
	}
}
