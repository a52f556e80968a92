/*
 * Pairs the flying view with the container it is drawn in, so HotFoodAnimListener can remove that
 * container when the flight ends.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * The picture that flies to the cart icon, and the layer it flies in.
 */
final class HotFoodFlyItem {
	final View view;
	final ViewGroup layer;

	HotFoodFlyItem(View view, ViewGroup layer) {
		this.view = view;
		this.layer = layer;
	}
}
