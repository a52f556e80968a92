/*
 * Returns the platform's status bar height in pixels, or 0 when the system dimension cannot be
 * found.
 */
package com.ixvetor.rookie.app.util;

import android.app.Activity;

public class DisplayUtils {

	public static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}
}
