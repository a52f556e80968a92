/*
 * Removes the flying picture's layer from the window's decor view when the add-to-cart animation
 * ends, then asks the activity to redraw its cart count; start, cancel and repeat do nothing.
 */
package com.ixvetor.rookie.app.ui;

import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;

/**
 * End of the flight: remove the flying layer and update the cart badge.
 */
final class HotFoodAnimListener implements Animator.AnimatorListener {
	final HotFoodBuyActivity activity;
	private final HotFoodFlyItem item;

	HotFoodAnimListener(HotFoodBuyActivity activity, HotFoodFlyItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		((ViewGroup) activity.getWindow().getDecorView()).removeView(item.layer);
		// The layer is detached before the count is refreshed.
		activity.refreshCartCount();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
