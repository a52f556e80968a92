/*
 * Accepts tab clicks with an empty body, so any index leaves the reviews screen exactly as it was.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.WidgetSeltime;

/**
 * The tab strip of the reviews screen is hidden; a tab has nothing to switch.
 */
final class PingjiaTabClickListener implements WidgetSeltime.OnItemClickListener {
	final PingjiaInfoActivity activity;

	PingjiaTabClickListener(PingjiaInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int index) {
	}
}
