/*
 * Finishes PingjiaInfoActivity when its view is tapped, returning no result.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

final class PingjiaBackListener implements View.OnClickListener {
	final PingjiaInfoActivity activity;

	PingjiaBackListener(PingjiaInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
