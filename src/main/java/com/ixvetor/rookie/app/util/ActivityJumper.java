/*
 * Starts the activity class cls from any Context, adding the new-task flag that Android requires
 * when the context is not an Activity.
 */
package com.ixvetor.rookie.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens a screen.
 */
public class ActivityJumper {

	public static void start(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
