package com.lidroid.xutils.bitmap.callback;

// Stand-in for the xUtils 2 image-load callback used with the loader com.lidroid.xutils.BitmapUtils:
// onLoadCompleted after the bitmap was set on the view, onLoadFailed when the image could not be
// had (the view is left as it is). Both run on the main thread.

import android.graphics.Bitmap;
import android.view.View;

public abstract class BitmapLoadCallBack<T extends View> {

	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap);

	public abstract void onLoadFailed(T container, String uri);
}
