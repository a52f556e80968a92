/*
 * Worker thread that runs UpdateDownloader.fetch with the main-thread handler, keeping the
 * blocking download off the main thread.
 */
package com.ixvetor.rookie.app.network;

import android.os.Handler;

final class UpdateDownloadThread extends Thread {
	final UpdateDownloader owner;
	private final String url;
	private final Handler handler;

	UpdateDownloadThread(UpdateDownloader owner, String url, Handler handler) {
		this.owner = owner;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public final void run() {
		owner.fetch(url, handler);
	}
}
