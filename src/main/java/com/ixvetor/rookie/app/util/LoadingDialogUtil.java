package com.ixvetor.rookie.app.util;

import android.content.Context;

/**
 * The loading dialog of ToastUtil.
 */
public class LoadingDialogUtil {

	public static void show(Context context, String msg, boolean cancelable) {
		ToastUtil.showLoading(context, msg, cancelable);
	}
}
