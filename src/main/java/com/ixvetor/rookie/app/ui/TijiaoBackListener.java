/*
 * Closes the review form when its back control is tapped.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

final class TijiaoBackListener implements View.OnClickListener {
	final PingjiaTijiaoActivity activity;

	TijiaoBackListener(PingjiaTijiaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
