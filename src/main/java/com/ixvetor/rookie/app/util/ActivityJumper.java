package com.ixvetor.rookie.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens a screen; every name is the same call.
 */
public class ActivityJumper {

	public static void start(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Class<?> cls) {
		start(context, cls);
	}

	public static void jump(Context context, Class<?> cls) {
		start(context, cls);
	}

	public static void jumpTo(Context context, Class<?> cls) {
		start(context, cls);
	}
}
