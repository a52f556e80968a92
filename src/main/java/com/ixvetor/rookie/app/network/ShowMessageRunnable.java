/*
 * Shows a server-supplied message as a toast on the UI thread, using the context of the
 * ScoreSubmitter behind the callback.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class ShowMessageRunnable implements Runnable {

	private final String message;

	final ScoreCallback callback;
	
	ShowMessageRunnable(ScoreCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtil.show(callback.owner.context, message, 1000);				

	}
}
