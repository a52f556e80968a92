/*
 * Opens the address editing screen for one existing contact, passing an isEdit flag of true and
 * the contact itself under the "address" key.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.ui.EditAddressActivity;

final class EditAddressClickListener implements View.OnClickListener {
	private final ContactEntity contact;
	final AddressAdapter adapter;

	/**
	 * One listener is built per bind, so each row's edit icon carries the contact shown at that
	 * moment.
	 */
	EditAddressClickListener(AddressAdapter addressAdapter, ContactEntity contact) {
		adapter = addressAdapter;
		this.contact = contact;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, EditAddressActivity.class);
		intent.putExtra("isEdit", true);
		intent.putExtra("address", contact);
		adapter.context.startActivity(intent);
	}
}
