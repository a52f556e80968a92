/*
 * Starts JifenMingxiActivity from the score shop with a plain intent and no extras, leaving the
 * shop screen open below it.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/** 积分明细 */
final class MingxiClickListener implements View.OnClickListener {
	final JifenShangcheActivity activity;

	MingxiClickListener(JifenShangcheActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, JifenMingxiActivity.class));
	}
}
