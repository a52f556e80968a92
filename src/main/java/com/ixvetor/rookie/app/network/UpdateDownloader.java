/*
 * download shows a toast, then starts a worker thread that copies the file at url to update.apk.
 * The worker posts an UpdateInstallTask to a main-looper Handler, so install always runs on the
 * main thread: with the file on success, or with null on any failure.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixvetor.rookie.app.util.StorageUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's APK to the app dir, then hands it to the installer through
 * UpdateFileProvider.
 */
public final class UpdateDownloader {
	final Context context;

	public UpdateDownloader(Context context) {
		this.context = context;
	}

	public final void download(String url) {
		ToastUtil.show(context, "正在下载新版本...", 2000);
		new UpdateDownloadThread(this, url, new Handler(Looper.getMainLooper())).start();
	}

	/**
	 * Runs on the worker thread; the installer intent is started on the main thread.
	 */
	final void fetch(String url, Handler handler) {
		try {
			File file = new File(StorageUtils.getAppDir(context), "update.apk");
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int n;
			// read returns -1 at the end of the stream, which ends the loop. 8192-byte chunks keep
			// memory flat whatever the APK size.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
			conn.disconnect();
			handler.post(new UpdateInstallTask(this, file));
		} catch (Exception e) {
			handler.post(new UpdateInstallTask(this, null));
		}
	}

	final void install(File file) {
		if (file == null) {
			ToastUtil.show(context, context.getResources().getString(R.string.net_connect_err), 2000);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The provider URI also names update.apk, so it reaches the file just written. Here the
		// file is only checked for null.
		intent.setDataAndType(UpdateFileProvider.uri(), "application/vnd.android.package-archive");
		// NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
		// installer open the content URI.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}
}
