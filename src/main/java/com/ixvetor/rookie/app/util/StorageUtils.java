/*
 * Returns the absolute path of the app's internal files directory, calling mkdirs first; its
 * result is ignored, so an existing directory is not an error.
 */
package com.ixvetor.rookie.app.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

	/** The app's own files directory (created when missing). */
	public static String getAppDir(Context context) {
		File dir = context.getFilesDir();
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
