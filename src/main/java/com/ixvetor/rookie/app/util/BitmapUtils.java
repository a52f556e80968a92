/*
 * Decodes the welcome_default drawable at a power-of-two sample size. The size is chosen so the
 * result stays at least as large as the requested width and height.
 */
package com.ixvetor.rookie.app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvetor.takeout.R;

public class BitmapUtils {

	/** Decodes the default splash picture, sampled down towards width x height. */
	public static Bitmap decodeSampledBitmap(Resources res, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, R.drawable.welcome_default, opts);
		int sample = 1;
		// The first decode reads only the size. The sample then doubles while both halved sides
		// still cover the request. Example: 1080x1920 towards 270x480 gives sample 4, and a width
		// or height of 0 keeps sample 1.
		while (width > 0 && height > 0 && opts.outWidth / (sample * 2) >= width
				&& opts.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeResource(res, R.drawable.welcome_default, opts);
	}
}
