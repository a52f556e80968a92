package com.lidroid.xutils;

// Stand-in for the xUtils 2 image loader (used by HotFoodBuyActivity):
// display(ImageView, url, callback) fetches the image with HttpURLConnection on a worker thread, decodes
// it with BitmapFactory and, on the main thread, sets it on the view and tells the callback.
// On failure the view is left as it is and the callback's onLoadFailed runs. The two no-argument
// calls a() and b() are configuration calls the app makes after creating it; here they do nothing.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {
	final Context context;

	public BitmapUtils(Context context) {
		this.context = context;
	}

	public void a() {
	}

	public void b() {
	}

	public void display(final ImageView view, final String url, final BitmapLoadCallBack<ImageView> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			Bitmap bitmap = null;
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				try (InputStream in = conn.getInputStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					conn.disconnect();
				}
			} catch (Exception e) {
				bitmap = null;
			}
			final Bitmap result = bitmap;
			main.post(() -> {
				if (result != null) {
					view.setImageBitmap(result);
					if (callBack != null) {
						callBack.onLoadCompleted(view, url, result);
					}
				} else if (callBack != null) {
					callBack.onLoadFailed(view, url);
				}
			});
		}, "xutils-image").start();
	}
}
