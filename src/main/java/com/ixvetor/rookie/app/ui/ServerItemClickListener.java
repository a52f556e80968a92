/*
 * Writes the tapped server name into the server field and closes the server dialog.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class ServerItemClickListener implements AdapterView.OnItemClickListener {
	final JifenDuihuanWuDetailActivity activity;
	final List serverList;

	ServerItemClickListener(JifenDuihuanWuDetailActivity activity, List serverList) {
		this.activity = activity;
		this.serverList = serverList;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes serverList directly, so the list must be the one the dialog's adapter
		// shows, with String elements, or the cast throws.
		activity.gameFuVal.setText((String) serverList.get(position));
		activity.serverDialog.dismiss();
	}
}
