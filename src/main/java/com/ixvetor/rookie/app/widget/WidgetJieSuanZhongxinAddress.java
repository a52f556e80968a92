/*
 * Shows the delivery contact chosen for checkout and lets the user change it. A tap anywhere on
 * the view opens the address manager for a result, and setAddress copies the application-wide
 * selected contact into the name, phone and address fields. The view never calls setAddress
 * itself, so its fields change only when the host calls it.
 */
package com.ixvetor.rookie.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.ui.ManageAddressActivity;
import com.ixvetor.takeout.R;

/**
 * 结算中心的收货地址: shows the selected address; a tap picks another one.
 */
public class WidgetJieSuanZhongxinAddress extends RelativeLayout {

	private TextView name;
	private TextView phone;
	private TextView address;
	private TextView emptyText;
	private AppContext appContext;

	public WidgetJieSuanZhongxinAddress(Context context) {
		super(context);
		intiUi(context);
	}

	public WidgetJieSuanZhongxinAddress(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context);
	}

	private void intiUi(final Context context) {
		// The application context is cast to AppContext, so constructing this view throws unless
		// the app's Application class is AppContext.
		appContext = (AppContext) context.getApplicationContext();
		LayoutInflater.from(context).inflate(R.layout.widget_jiesuan_address, this);
		name = (TextView) findViewById(R.id.name);
		phone = (TextView) findViewById(R.id.phone);
		address = (TextView) findViewById(R.id.address_txt);
		emptyText = (TextView) findViewById(R.id.empty_txt);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ManageAddressActivity.class);
				// The extra marks this as a pick for checkout. The cast below requires the view to
				// be created with an Activity context, and that Activity receives request code
				// 300.
				intent.putExtra("jies", true);
				((Activity) context).startActivityForResult(intent, 300);
			}
		});
	}

	/**
	 * Shows appContext's selected address, or a prompt when none is selected.
	 */
	public void setAddress() {
		ContactEntity contact = appContext.getSelectedAddress();
		// With no selection the fields are blanked rather than left showing the previous contact.
		if (contact == null) {
			emptyText.setVisibility(View.VISIBLE);
			name.setText("");
			phone.setText("");
			address.setText("");
		} else {
			emptyText.setVisibility(View.GONE);
			name.setText(contact.getUsername());
			phone.setText(contact.getMobile());
			address.setText(contact.getAddress());
		}
	}
}
