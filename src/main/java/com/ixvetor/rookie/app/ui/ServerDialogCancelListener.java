/*
 * Handles cancelling the server dialog, with back or an outside tap, by doing nothing.
 */
package com.ixvetor.rookie.app.ui;

import android.content.DialogInterface;

/**
 * Cancelling the server list keeps the server chosen so far.
 */
final class ServerDialogCancelListener implements DialogInterface.OnCancelListener {
	final JifenDuihuanWuDetailActivity activity;

	ServerDialogCancelListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * No field is touched, so gameFuVal keeps the last server picked.
	 */
	@Override
	public final void onCancel(DialogInterface dialog) {
	}
}
