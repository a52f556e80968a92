/*
 * Handles the combo list for the cart screen: an empty list only shows a toast, otherwise the
 * groups are kept in selectedItems, added to the cart adapter, and the list jumps to them.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.CompoundEntity;
import com.ixvetor.rookie.app.network.ItemListListener;
import com.ixvetor.rookie.app.util.ToastUtil;

import java.util.List;

/**
 * Combo groups loaded: show them under the cart.
 */
final class ItemListCallback implements ItemListListener {
	final GouWuCheActivity activity;

	ItemListCallback(GouWuCheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<CompoundEntity> list) {
		if (list.isEmpty()) {
			ToastUtil.show(activity, "暂无配餐", 1000);
			return;
		}
		activity.selectedItems.addAll(list);
		activity.cartAdapter.addItems(list);
		// The position is the cart size plus one, past the cart rows; with 3 cart items the list
		// jumps to position 4.
		activity.cartList.setSelection(activity.appContext.getCartList().size() + 1);
	}
}
