/*
 * Hands the contacts loaded by an address request to the address-management screen's adapter,
 * through setContacts, so its list shows them.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.network.AddressListener;

import java.util.List;

final class AddressLoadListener implements AddressListener {
	final ManageAddressActivity activity;

	AddressLoadListener(ManageAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(List<ContactEntity> contacts) {
		activity.adapter.setContacts(contacts);
	}
}
