/*
 * Runnable that UpdateDownloader.fetch posts to the main-looper handler, carrying the downloaded
 * file, or null, back to owner.install.
 */
package com.ixvetor.rookie.app.network;

import java.io.File;

/**
 * On the main thread: opens the installer for the downloaded file, or shows the net error
 * when file is null.
 */
final class UpdateInstallTask implements Runnable {
	final UpdateDownloader owner;
	private final File file;

	UpdateInstallTask(UpdateDownloader owner, File file) {
		this.owner = owner;
		this.file = file;
	}

	@Override
	public final void run() {
		owner.install(file);
	}
}
