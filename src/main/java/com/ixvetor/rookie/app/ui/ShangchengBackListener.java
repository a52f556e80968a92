/*
 * Closes the points mall screen when its back control is tapped.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;


final class ShangchengBackListener implements View.OnClickListener {
	final JifenShangcheActivity activity;

	ShangchengBackListener(JifenShangcheActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
