/*
 * Starts PingjiaInfoActivity for the dish shown, passing the current order's id under the extra
 * key "id".
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * "评价": the reviews of this dish.
 */
final class HotFoodCommentListener implements View.OnClickListener {
	final HotFoodBuyActivity activity;

	HotFoodCommentListener(HotFoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PingjiaInfoActivity.class);
		// activity.order must be set before the first click, since its id is read here.
		intent.putExtra("id", activity.order.getId());
		activity.startActivity(intent);
	}
}
