/*
 * Exercises the address list and the add, edit and delete screen against the stub Backend, logged
 * in as the seed user through OrdersTest.login. Edit screens are built from an intent carrying the
 * contact under "address" with "isEdit" set. The ActivityController is kept so a test can later
 * deliver the map pick as a new intent. Results are checked in the backend's contact list and in
 * AppContext's selected address.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.ui.EditAddressActivity;
import com.ixvetor.rookie.app.ui.ManageAddressActivity;
import com.ixvetor.takeout.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Addresses: list and pick for checkout, add, edit, delete (seed user 13800000001, contact 701). */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {
	private Backend b;
	private AppContext app;

	@Before
	public void setUp() throws Exception {
		b = TestSupport.backend();
		OrdersTest.login(b, "13800000001");
		app = (AppContext) RuntimeEnvironment.getApplication();
	}

	/**
	 * Kept from the last edit() call so a test can push a new intent into the same running
	 * activity.
	 */
	private ActivityController<EditAddressActivity> controller;

	private EditAddressActivity edit(ContactEntity contact) {
		Intent i = new Intent(app, EditAddressActivity.class);
		// A null contact opens the screen in add mode, with no extras at all.
		if (contact != null) {
			i.putExtra("isEdit", true);
			i.putExtra("address", contact);
		}
		controller = Robolectric.buildActivity(EditAddressActivity.class, i).setup();
		return controller.get();
	}

	private static void type(EditAddressActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Uses the seed id 701, so saving or deleting this contact acts on the backend's existing
	 * record.
	 */
	private ContactEntity seedContact(String address, String sex) {
		ContactEntity c = new ContactEntity();
		c.setId("701");
		c.setUsername("张三");
		c.setMobile("13800000001");
		c.setAddress(address);
		c.setSex(sex);
		c.setLat("39.9087");
		c.setLon("116.4605");
		return c;
	}

	@Test
	public void picksAnAddressForCheckout() {
		// With "jies" set, clicking a row selects it for checkout and closes the list.
		Intent i = new Intent(app, ManageAddressActivity.class).putExtra("jies", true);
		ManageAddressActivity a = Robolectric.buildActivity(ManageAddressActivity.class, i).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.list);
		// Two adapter items for one saved contact; item 1 is the contact, as the selected id 701
		// and the list size of 1 show.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals("701", app.getSelectedAddress().getId());
		assertEquals(1, app.getAddressList().size());
		assertTrue(a.isFinishing());
	}

	@Test
	public void addsAnAddressWithAMapPick() {
		final EditAddressActivity a = edit(null);
		a.findViewById(R.id.tv_header_right).performClick();
		// Saving with no name shows the prompt and sends nothing, so the backend still holds only
		// the seed contact.
		assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
		assertEquals(1, b.state.contacts.size());
		type(a, R.id.et_name, "李四");
		type(a, R.id.et_phone, "13900000000");
		// the map pick comes back through onNewIntent (EditAddressActivity is singleTask)
		PoiItem poi = new PoiItem("北京市海淀区", "", "北京市", new LatLonPoint(39.95, 116.3));
		controller.newIntent(new Intent(app, EditAddressActivity.class).putExtra("info", poi));
		type(a, R.id.et_address_detail, "1号楼");
		a.findViewById(R.id.tv_header_right).performClick();
		TestSupport.waitFor(a::isFinishing);
		JSONObject c = b.state.contacts.get(1);
		// The saved address joins the picked POI title and the typed detail with a hyphen; sex is
		// "1" when no radio button was touched.
		assertEquals("北京市海淀区-1号楼", c.optString("address"));
		assertEquals("1", c.optString("sex"));
		assertEquals("39.95", c.optString("lat"));
	}

	@Test
	public void editKeepsSexAndTheWholeDetail() {
		final EditAddressActivity a = edit(seedContact("朝阳区-3号楼-101", "0"));
		// Only the part after the first hyphen shows as detail, so "朝阳区-3号楼-101" shows "3号楼-101"
		// whole and saves back as the same full address.
		assertEquals("3号楼-101", ((EditText) a.findViewById(R.id.et_address_detail)).getText().toString());
		assertTrue(((RadioButton) a.findViewById(R.id.rb_sexnv)).isChecked());
		type(a, R.id.et_name, "张三丰");
		a.findViewById(R.id.tv_header_right).performClick();
		TestSupport.waitFor(a::isFinishing);
		JSONObject c = b.state.contacts.get(0);
		assertEquals("张三丰", c.optString("username"));
		assertEquals("朝阳区-3号楼-101", c.optString("address"));
		assertEquals("0", c.optString("sex"));
	}

	@Test
	public void deletesAnAddress() {
		final EditAddressActivity a = edit(seedContact("北京市朝阳区建国路88号-3号楼101", "1"));
		a.findViewById(R.id.tv_del_address).performClick();
		TestSupport.waitFor(a::isFinishing);
		// Deleting the only seed contact leaves the backend's list empty.
		assertTrue(b.state.contacts.isEmpty());
	}
}
