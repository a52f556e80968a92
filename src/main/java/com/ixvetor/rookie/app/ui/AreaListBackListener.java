/*
 * Back button of the game-area list dialog: closes that dialog only, leaving the exchange-detail
 * screen and its form unchanged.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;


final class AreaListBackListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;

	AreaListBackListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.areaListDialog.dismiss();
	}
}
