/*
 * Holds the views of one contact row; they are looked up once when AddressAdapter inflates the row
 * and then reused through the view's tag.
 */
package com.ixvetor.rookie.app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 地址ViewHolder
 * 
 */
final class AddressViewHolder {
	TextView nameView;
	TextView phoneView;
	TextView addressView;
	RelativeLayout rootLayout;
	ImageView editIcon;
	final AddressAdapter adapter;

	AddressViewHolder(AddressAdapter addressAdapter) {
		adapter = addressAdapter;
	}
}
