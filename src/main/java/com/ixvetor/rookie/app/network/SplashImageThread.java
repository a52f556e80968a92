/*
 * Runs on its own thread once started, so the blocking download and file write stay off the
 * caller's thread.
 */
package com.ixvetor.rookie.app.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvetor.rookie.app.ui.SplashActivity;
import com.ixvetor.rookie.app.util.StorageUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the next splash image, scaled to the screen, into the app dir as welcomepic.jpg.
 * Failures are ignored: the current image stays.
 */
public final class SplashImageThread extends Thread {
	private final String url;
	private final SplashActivity activity;
	private final int width;
	private final int height;

	public SplashImageThread(String url, SplashActivity activity, int width, int height) {
		this.url = url;
		this.activity = activity;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void run() {
		// Nothing is fetched for a missing url or a non-positive size, since createScaledBitmap
		// needs a width and height above zero.
		if (url == null || url.length() == 0 || width <= 0 || height <= 0) {
			return;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			conn.disconnect();
			// decodeStream gives null for data that is not an image, and returning here leaves the
			// saved file untouched.
			if (bitmap == null) {
				return;
			}
			// Scales to exactly width by height without keeping the aspect ratio, so a 1000x1000
			// image for a 720x1280 screen is stretched. The true argument requests filtering.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
			FileOutputStream out = new FileOutputStream(StorageUtils.getAppDir(activity) + "/welcomepic.jpg");
			scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (Exception e) {
			// keep the current image
		}
	}
}
