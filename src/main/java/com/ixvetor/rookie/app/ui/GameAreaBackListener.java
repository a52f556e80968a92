/*
 * Back button of the game-area dialog: dismisses that dialog only, leaving the detail screen open.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;


final class GameAreaBackListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;

	GameAreaBackListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gameAreaDialog.dismiss();
	}
}
