/*
 * Finishes the activity that hosts the tapped view; if the view's context is not an Activity, the
 * tap does nothing.
 */
package com.ixvetor.rookie.app.widget;

import android.app.Activity;
import android.view.View;

/**
 * Default back action of the header widgets: finishes the host activity.
 */
final class HeaderBackClick implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		if (v.getContext() instanceof Activity) {
			((Activity) v.getContext()).finish();
		}
	}
}
