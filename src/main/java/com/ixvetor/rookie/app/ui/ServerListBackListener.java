/*
 * Closes the server dialog without changing the chosen server.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;


final class ServerListBackListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;

	ServerListBackListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.serverDialog.dismiss();
	}
}
