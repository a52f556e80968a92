/*
 * Makes a tapped contact the app's selected address and closes the host activity, but only while
 * the adapter is editable; otherwise the tap does nothing.
 */
package com.ixvetor.rookie.app.adapter;

import android.app.Activity;
import android.view.View;

import com.ixvetor.rookie.app.bean.ContactEntity;

final class SelectAddressClickListener implements View.OnClickListener {
	private final ContactEntity contact;
	final AddressAdapter adapter;

	SelectAddressClickListener(AddressAdapter addressAdapter, ContactEntity contact) {
		adapter = addressAdapter;
		this.contact = contact;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.editable) {
			adapter.app.setSelectedAddress(contact);
			((Activity) adapter.context).finish();
		}
	}
}
