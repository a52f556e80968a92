/*
 * Connects cart-row events from CartAdapter to the cart screen.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.adapter.CartAdapter;
import com.ixvetor.rookie.app.bean.OrderEntity;

/**
 * Cart rows: a count changed, or the combo choices were asked for.
 */
final class CartItemListener implements CartAdapter.ItemListener {
	final GouWuCheActivity activity;

	CartItemListener(GouWuCheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCartChanged() {
		// The application context is updated first, so refreshCart reads its updated state.
		activity.appContext.updateCart();
		activity.refreshCart();
	}

	@Override
	public void onCompoundClick() {
		// Builds a comma-separated id list of every cart entry, e.g. ids 12, 7, 30 give "12,7,30";
		// an empty cart gives an empty string.
		StringBuffer ids = new StringBuffer();
		for (OrderEntity entity : activity.appContext.getCartList()) {
			if (ids.length() > 0) {
				ids.append(",");
			}
			ids.append(entity.getId());
		}
		activity.loadItems(ids.toString());
	}
}
