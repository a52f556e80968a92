/*
 * Caches the clickable layout of the add-address row, so AddressAdapter finds it once per inflated
 * view.
 */
package com.ixvetor.rookie.app.adapter;

import android.widget.RelativeLayout;

final class AddAddressViewHolder {
	RelativeLayout addView;

	final AddressAdapter adapter;

	AddAddressViewHolder(AddressAdapter addressAdapter) {
		adapter = addressAdapter;
	}
}
