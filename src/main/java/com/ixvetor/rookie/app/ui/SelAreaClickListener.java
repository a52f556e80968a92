/*
 * Opens the game-area picker with the area list that was fixed when this listener was built.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import java.util.List;

final class SelAreaClickListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;
	/**
	 * Kept raw and passed on as is. Its element type is decided by showAreaListDialog.
	 */
	final List gameAreas;

	SelAreaClickListener(JifenDuihuanWuDetailActivity activity, List gameAreas) {
		this.activity = activity;
		this.gameAreas = gameAreas;
	}

	@Override
	public final void onClick(View v) {
		JifenDuihuanWuDetailActivity.showAreaListDialog(activity, gameAreas);
	}
}
