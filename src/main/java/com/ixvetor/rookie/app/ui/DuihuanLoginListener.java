/*
 * Receives the outcome of the login repeated after an exchange; onSuccess has an empty body, so
 * the detail screen is not redrawn by it.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.LoginListener;

/**
 * The re-login after an exchange stored the user with the new points; the screens showing them
 * read them on resume.
 */
final class DuihuanLoginListener implements LoginListener {
	final JifenDuihuanWuDetailActivity activity;

	DuihuanLoginListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess() {
	}
}
