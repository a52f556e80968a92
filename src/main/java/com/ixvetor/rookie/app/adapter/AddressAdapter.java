/*
 * Feeds a ListView with a fixed "add address" row at position 0, followed by one row per contact,
 * so each contact index is shifted by one. getView picks the layout from getItemViewType, then
 * builds a tagged holder or reuses one, and rebinds click listeners on each call. The add row
 * starts the editing screen and the edit icon opens it for that contact. Tapping a contact row
 * stores that contact as the app's selected address and closes the host activity, but only while
 * editable is true.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.takeout.R;

import java.util.List;

public final class AddressAdapter extends BaseAdapter {

	/**
	 * Raw list of ContactEntity; when it is null only the add row exists, since getCount then
	 * returns 1.
	 */
	private List contacts;

	private LayoutInflater inflater;

	Context context;

	AppContext app;

	/**
	 * Starts false, so taps on contact rows are ignored until setEditable(true) is called.
	 */
	boolean editable = false;// 点击条目时是否选中该地址并返回

	public AddressAdapter(Context context) {
		this.context = context;
		// The cast assumes the application object is an AppContext; any other Application type
		// fails here with ClassCastException.
		app = (AppContext) context.getApplicationContext();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * This runs on every getView call, for new and recycled views alike, so the listeners are
	 * replaced and a reused row never keeps a listener pointing at the contact it showed before.
	 */
	private void bindContactView(final int position, AddressViewHolder viewHolder, View convertView) {
		if (contacts != null) {
			// position 0 is the "add address" row
			ContactEntity contact = (ContactEntity) contacts.get(position - 1);
			viewHolder.nameView.setText(contact.getUsername());
			viewHolder.phoneView.setText(contact.getMobile());
			viewHolder.addressView.setText(contact.getAddress());
			viewHolder.editIcon.setOnClickListener(new EditAddressClickListener(this, contact));
			convertView.setOnClickListener(new SelectAddressClickListener(this, contact));
		}
	}

	private void bindAddView(AddAddressViewHolder viewHolder) {
		viewHolder.addView.setOnClickListener(new AddAddressClickListener(this));
	}

	// ----------------------------------------------------------------
	// public
	// ----------------------------------------------------------------

	public final void setContacts(List contacts) {
		this.contacts = contacts;
		notifyDataSetChanged();
	}

	public final void setEditable(boolean b) {
		editable = b;
	}

	// ----------------------------------------------------------------
	// override
	// ----------------------------------------------------------------

	@Override
	public final int getCount() {
		// Example: three contacts give a count of 4, with rows 1 to 3 mapping to list indexes 0 to
		// 2.
		return contacts == null ? 1 : contacts.size() + 1;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	// 两种类型，一种为联系人，一种为添加地址
	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	// 0:ViewTypeContact,1:ViewTypeAdd
	@Override
	public final int getItemViewType(int position) {
		return position > 0 ? 0 : 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup viewGroup) {
		// Because getViewTypeCount returns 2, a recycled view only comes from a row of the same
		// type, so the getTag casts below always match the holder type.
		switch (getItemViewType(position)) {
		// 地址
			case 0: {
				AddressViewHolder viewHolder = null;
				if (convertView == null) {
					// inflate the layout
					convertView = inflater.inflate(R.layout.item_address_list, null);
					// well set up the ViewHolder
					viewHolder = new AddressViewHolder(this);
					viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
					viewHolder.phoneView = (TextView) convertView.findViewById(R.id.phone);
					viewHolder.addressView = (TextView) convertView.findViewById(R.id.address);
					viewHolder.editIcon = (ImageView) convertView.findViewById(R.id.iv_edit_address);
					viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.item_rootlay);
					convertView.setTag(viewHolder);
					bindContactView(position, viewHolder, convertView);
				} else {
					viewHolder = (AddressViewHolder) convertView.getTag();
					bindContactView(position, viewHolder, convertView);
				}
				break;
			}
			// 添加
			case 1: {
				AddAddressViewHolder viewHolder = null;
				if (convertView == null) {
					// inflate the layout
					convertView = inflater.inflate(R.layout.item_add_address, null);
					// well set up the ViewHolder
					viewHolder = new AddAddressViewHolder(this);
					viewHolder.addView = (RelativeLayout) convertView.findViewById(R.id.rl_add_address);
					convertView.setTag(viewHolder);
					bindAddView(viewHolder);
				} else {
					viewHolder = (AddAddressViewHolder) convertView.getTag();
					bindAddView(viewHolder);
				}
				break;
			}
			default:
				break;
		}
		return convertView;
	}
}
