/*
 * Receives the result of the dish picture load: on success the bitmap is set on the image view and
 * also stored in activity.cachedBitmap, on failure the view gets the empty_shoppic drawable and
 * nothing is stored.
 */
package com.ixvetor.rookie.app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.ixvetor.takeout.R;

/**
 * The dish picture: kept for the add-to-cart flight; a placeholder when it fails.
 */
final class HotFoodPicLoadCallback extends BitmapLoadCallBack<ImageView> {
	final HotFoodBuyActivity activity;

	HotFoodPicLoadCallback(HotFoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap) {
		container.setImageBitmap(bitmap);
		// After a failed load cachedBitmap is left as it was.
		activity.cachedBitmap = bitmap;
	}

	@Override
	public void onLoadFailed(ImageView container, String uri) {
		container.setImageResource(R.drawable.empty_shoppic);
	}
}
