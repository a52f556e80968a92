/*
 * Adds the dish's chosen count to the cart in AppContext and, once the cart icon's position is
 * known, animates a copy of the dish picture toward it.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * "加入购物车": add the chosen count, then fly the picture to the cart icon.
 */
final class HotFoodAddCartListener implements View.OnClickListener {
	final HotFoodBuyActivity activity;

	HotFoodAddCartListener(HotFoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int count = activity.countEditor.getCount();
		// A zero or negative count adds nothing and plays no animation.
		if (count <= 0) {
			return;
		}
		activity.appContext.addOrder(activity.order, count);
		HotFoodBuyActivity.computeParabola(activity);
		// Before the icon is laid out there is no path to fly along.
		if (activity.shopIconX <= 0) {
			// With no flight to play, the cart count is refreshed right away.
			activity.refreshCartCount();
			return;
		}
		int[] iconPoint = new int[2];
		activity.shopPicView.getLocationInWindow(iconPoint);
		ViewGroup layer = HotFoodBuyActivity.createAnimLayout(activity);
		ImageView flyView = new ImageView(activity);
		// A cached bitmap is preferred; otherwise the flying view takes the food image's current
		// drawable.
		if (activity.cachedBitmap != null) {
			flyView.setImageBitmap(activity.cachedBitmap);
		} else {
			flyView.setImageDrawable(activity.foodImage.getDrawable());
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(activity.columnWidth,
				activity.columnWidth);
		// The flying view is square, columnWidth on each side, placed at the window y of the shop
		// picture.
		lp.topMargin = iconPoint[1];
		layer.addView(flyView, lp);
		HotFoodBuyActivity.startFlyAnimation(activity, new HotFoodFlyItem(flyView, layer));
	}
}
