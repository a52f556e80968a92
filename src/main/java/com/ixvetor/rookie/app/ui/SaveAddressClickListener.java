/*
 * Forwards the save tap to the activity's saveAddress, which does all checking and sending.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

final class SaveAddressClickListener implements View.OnClickListener {
	final EditAddressActivity activity;

	SaveAddressClickListener(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.saveAddress();
	}
}
