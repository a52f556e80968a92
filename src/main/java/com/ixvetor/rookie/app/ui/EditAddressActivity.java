/*
 * Adds or edits a saved contact address, depending on the "isEdit" extra. In edit mode onCreate
 * fills the form from the serialized "address" contact and shows the delete row; otherwise the
 * form starts blank. A location picked on the map comes back through onNewIntent as a PoiItem: its
 * title fills the address field and its coordinates are sent on save. saveAddress checks the
 * fields and sends an add or change request, while deleteAddress sends a delete request. Each
 * request reports to a callback that receives this activity.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.network.ApiRequest;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.widget.WidgetHeaderRightTxt;
import com.ixvetor.takeout.R;

public class EditAddressActivity extends BaseActivity{

	@ViewInject(R.id.header)
	private WidgetHeaderRightTxt header;

	@ViewInject(R.id.et_name)
	EditText nameEdit;
	@ViewInject(R.id.et_phone)
	EditText phoneEdit;
	@ViewInject(R.id.et_address)
	EditText addressEdit;
	@ViewInject(R.id.et_address_detail)
	EditText detailEdit;
	@ViewInject(R.id.tv_del_address)
	private TextView deleteButton;

	@ViewInject(R.id.rb_sexnan)
	RadioButton maleRadio;
	@ViewInject(R.id.rb_sexnv)
	RadioButton femaleRadio;

	// 地图选中的位置
	PoiItem poiItem;
	/**
	 * This is set only in edit mode, and saveAddress reads its id and coordinates only when isEdit
	 * is true.
	 */
	ContactEntity contact;
	boolean isEdit;

	/**
	 * The login name is taken from the user entity's agent name, while saveAddress uses
	 * getLoginName instead.
	 */
	void deleteAddress(String id) {
		ApiRequest task = new ApiRequest(this);
		task.setShowLoading(true);
		task.setLoadingMessage("删除中...");
		task.setErrorPrefix("删除地址接口");
		task.setListener(new DeleteAddressCallback(this));
		// Keys and values are parallel arrays, so the key at each index pairs with the value at
		// the same index and both arrays must keep the same order.
		task.send("common_contact_del", new String[] { "loginname",
				"loginpwd", "id" }, new String[] {
				appContext.getUserEntity().getAgentname(), appContext.loginPwd,
				id });
	}

	void saveAddress() {
		String name = nameEdit.getText().toString();
		// Fields are checked in the order name, phone, address, detail. The first empty one shows
		// a two-second toast and takes focus, and a request is built only when all four are
		// filled.
		if (StringUtils.isEmpty(name)) {
			ToastUtil.show(this, "请输入联系人", 2000);
			nameEdit.requestFocus();
		} else {
			String phone = phoneEdit.getText().toString();
			if (StringUtils.isEmpty(phone)) {
				ToastUtil.show(this, "请输入联系电话", 2000);
				phoneEdit.requestFocus();
			} else {
				String address = addressEdit.getText().toString();
				if (StringUtils.isEmpty(address)) {
					ToastUtil.show(this, "请输入地址", 2000);
					addressEdit.requestFocus();
				} else {
					String detail = detailEdit.getText().toString();
					if (StringUtils.isEmpty(detail)) {
						ToastUtil.show(this, "请输入详细地址", 2000);
						detailEdit.requestFocus();
					} else {
						ApiRequest task = new ApiRequest(this);
						task.setShowLoading(true);
						task.setLoadingMessage("提交中...");
						task.setErrorPrefix("保存地址接口");
						task.setListener(new SaveAddressCallback(this));
						String sex;
						// Any state other than male checked, including neither radio checked,
						// sends "0".
						if (maleRadio.isChecked()) {
							sex = "1";
						} else {
							sex = "0";
						}
						// With no map pick, a new address sends empty strings rather than null for
						// the coordinates.
						String lat = "";
						String lon = "";
						if (poiItem != null) {
							// Concatenating with "" turns each double into decimal text; for
							// example, 31.2 becomes "31.2".
							lat = poiItem.getLatLonPoint().getLatitude() + "";
							lon = poiItem.getLatLonPoint().getLongitude() + "";
						}
						if (!isEdit) {
							// Address and detail are joined with "-", so "Main St" and "Room 5"
							// become "Main St-Room 5". onCreate splits on the first "-", so a "-"
							// inside the first part moves the text after it into the detail field
							// the next time the address is edited.
							task.send("common_contact_add", new String[] {
									"loginname", "loginpwd", "username",
									"address", "mobile", "sex", "lat", "lon" },
									new String[] { appContext.getLoginName(),
											appContext.loginPwd, name,
											address + "-" + detail, phone, sex,
											lat, lon });
						} else {
							// 未重新选择位置时沿用原地址的经纬度
							if (poiItem == null) {
								lat = contact.getLat();
								lon = contact.getLon();
							}
							// The change request adds the contact's id between mobile and sex, and
							// the value array follows that same order.
							task.send("common_contact_change", new String[] {
									"loginname", "loginpwd", "username",
									"address", "mobile", "id", "sex", "lat",
									"lon" }, new String[] {
									appContext.getLoginName(),
									appContext.loginPwd, name,
									address + "-" + detail, phone,
									contact.getId(), sex, lat, lon });
						}
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);

		// Injection must follow setContentView so the annotated fields can find their views; every
		// field use below relies on it.
		ViewUtils.inject(this);

		header.setRightTxt("保存");
		header.setRightTxtClick(new SaveAddressClickListener(this));

		Intent intent = getIntent();

		// The default is false, so an intent without this extra opens the add form.
		isEdit = intent.getBooleanExtra("isEdit", false);

		if (isEdit) {
			// In edit mode this extra must hold a ContactEntity; a null value fails at the
			// getUsername call just below.
			contact = (ContactEntity) intent.getSerializableExtra("address");
			header.setTitle("编辑地址");

			nameEdit.setText(contact.getUsername());
			phoneEdit.setText(contact.getMobile());
			// Only "0" checks the female radio; any other value leaves the radios as the layout
			// set them.
			if ("0".equals(contact.getSex())) {
				femaleRadio.setChecked(true);
			}
			// "A-B-C" splits into "A" and "B-C". Without a "-", index 1 throws after the address is
			// already set, and the exception is swallowed, so detail stays empty.
			try {
				addressEdit.setText(contact.getAddress().split("-", 2)[0]);
				detailEdit.setText(contact.getAddress().split("-", 2)[1]);
			} catch (Exception e) {
				
			}

			deleteButton.setVisibility(View.VISIBLE);
			deleteButton
					.setOnClickListener(new DeleteAddressClickListener(this));
		} else {
			header.setTitle("添加地址");
			deleteButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would keep returning the launch intent instead of this new
		// one.
		setIntent(intent);

		Parcelable parcelableExtra = getIntent().getParcelableExtra("info");
		// Only intents that carry "info" replace the picked point and the address text; any other
		// intent leaves both unchanged.
		if (parcelableExtra != null) {
			poiItem = (PoiItem) parcelableExtra;
			addressEdit.setText(poiItem.getTitle());
		}
	}

	@OnClick(R.id.iv_gps)
	public void selAddress(View v) {
		Intent intent = new Intent(this, SelPositionActivity.class);
		// This extra marks the picker as opened from this screen.
		intent.putExtra("isEditAddressEnter", true);
		startActivity(intent);
	}

}
