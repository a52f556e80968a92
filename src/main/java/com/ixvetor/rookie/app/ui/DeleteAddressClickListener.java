/*
 * Delete button of the address edit screen: asks the activity to delete the address by the id of
 * its contact.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

final class DeleteAddressClickListener implements View.OnClickListener {
	final EditAddressActivity activity;

	DeleteAddressClickListener(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.deleteAddress(activity.contact.getId());
	}
}
