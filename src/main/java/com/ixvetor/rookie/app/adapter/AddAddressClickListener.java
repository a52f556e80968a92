/*
 * Opens the address editing screen with no contact attached; this is the action behind the "add
 * address" row of AddressAdapter, and it starts the screen from that adapter's context.
 */
package com.ixvetor.rookie.app.adapter;

import android.view.View;

import com.ixvetor.rookie.app.util.ActivityJumper;
import com.ixvetor.rookie.app.ui.EditAddressActivity;

final class AddAddressClickListener implements View.OnClickListener {
	final AddressAdapter adapter;

	AddAddressClickListener(AddressAdapter addressAdapter) {
		adapter = addressAdapter;
	}

	@Override
	public final void onClick(View v) {
		ActivityJumper.start(adapter.context, EditAddressActivity.class);
	}
}
