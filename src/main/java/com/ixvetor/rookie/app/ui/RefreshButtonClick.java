/*
 * Sets needReload and reloads evaluations from an empty id with the current timeType, passing true
 * where the pull refresh passes false.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * The refresh button of the empty view reloads the unrated items.
 */
final class RefreshButtonClick implements View.OnClickListener {
	final PinjiaGuanliActivity activity;

	RefreshButtonClick(PinjiaGuanliActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.needReload = true;
		activity.loadEvaluations("", activity.timeType, true);
	}
}
