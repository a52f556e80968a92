/*
 * Finishes JifenMingxiActivity when its view is tapped, with no result and no other state.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;


final class MingxiBackListener implements View.OnClickListener {
	final JifenMingxiActivity activity;

	MingxiBackListener(JifenMingxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
