/*
 * Tests the order list by period, the order detail and its cancel, delete and pay actions against
 * the stub Backend. setUp logs in as the seed user through login(), which AddressesTest and
 * MainFrameTest also call. rows() and row() see XListView through its wrapped adapter, skipping
 * header and footer. Deletes confirm through the latest AlertDialog, and results are checked in
 * the backend's order states.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.UserEntity;
import com.ixvetor.rookie.app.ui.AllOrderActivity;
import com.ixvetor.rookie.app.ui.DindanXiangqingActivity;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.backend.Backend;

/** Orders: list by period, detail, cancel, delete (seed user 13800000001). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	private Backend b;

	@Before
	public void setUp() throws Exception {
		b = TestSupport.backend();
		login(b, "13800000001");
	}

	/**
	 * Logs in without any screen or request: it saves a user entity with the name, copies the
	 * encoded password from the backend's seed record and sets the logged-in flag. Later requests
	 * then send that pair. It throws when the name has no seed user or no loginpwd.
	 */
	static void login(Backend b, String name) throws Exception {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		UserEntity u = new UserEntity();
		u.setAgentname(name);
		app.saveUserEntity(u);
		app.loginPwd = b.state.users.get(name).getString("loginpwd");
		app.setLoggedIn(true);
	}

	/** Rows of the list's adapter, without the XListView header and footer. */
	static int rows(XListView list) {
		// For example an adapter count of 5 with one header and one footer gives 3 order rows.
		ListAdapter a = list.getAdapter();
		return a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static View row(XListView list, int i) {
		// Offsets by the header count so index 0 is the first order row; getView builds a fresh
		// row without a recycled view.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/**
	 * Clicks the positive button of the most recent AlertDialog, which is the confirm that the
	 * delete action shows.
	 */
	private static void confirm() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	private DindanXiangqingActivity detail(String ordername) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DindanXiangqingActivity.class);
		i.putExtra("ordername", ordername);
		final DindanXiangqingActivity a = Robolectric.buildActivity(DindanXiangqingActivity.class, i).setup().get();
		final XListView list = (XListView) a.findViewById(R.id.list);
		// The detail is returned only once its list holds at least one row.
		TestSupport.waitFor(() -> rows(list) > 0);
		return a;
	}

	@Test
	public void listsOrdersByPeriodAndOpensOne() throws Exception {
		for (int n = 0; n < 9; n++) { // 12 orders this month: all of them list
			// Copies a seed order through its JSON text, so changing id and ordername leaves the
			// seed untouched.
			JSONObject o = new JSONObject(b.state.order("100000000003").toString());
			o.put("id", "95" + n);
			o.put("ordername", "20000000000" + n);
			b.state.orders.add(o);
		}
		AllOrderActivity a = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
		final XListView list = (XListView) a.findViewById(R.id.allorder_list);
		TestSupport.waitFor(() -> rows(list) == 12);
		TextView name = (TextView) row(list, 0).findViewById(R.id.order_name);
		assertEquals("订单号：100000000001", name.getText().toString());

		// "半年前订单": no order of the seed user is that old
		a.findViewById(R.id.seltime_tab2).performClick();
		final View empty = a.findViewById(R.id.empty_lay);
		// The empty view shows and the list holds no rows for the older period.
		TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE && rows(list) == 0);

		a.findViewById(R.id.seltime_tab0).performClick();
		TestSupport.waitFor(() -> rows(list) == 12);
		row(list, 1).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DindanXiangqingActivity.class.getName(), next.getComponent().getClassName());
		// Row 1 opens the detail with that order's number as the ordername extra.
		assertEquals("100000000002", next.getStringExtra("ordername"));
	}

	@Test
	public void cancelsAPaidOrder() {
		DindanXiangqingActivity a = detail("100000000002");
		final TextView right = (TextView) a.findViewById(R.id.tv_header_right);
		// For this order the header button offers cancel; afterwards it turns to delete, and the
		// backend state becomes "10".
		assertEquals("取消订单", right.getText().toString());
		right.performClick();
		TestSupport.waitFor(() -> "删除".equals(right.getText().toString()));
		assertEquals("10", b.state.order("100000000002").optString("state"));
	}

	@Test
	public void deletesAFinishedOrderFromTheDetail() {
		DindanXiangqingActivity a = detail("100000000003");
		TextView right = (TextView) a.findViewById(R.id.tv_header_right);
		assertEquals("删除", right.getText().toString());
		right.performClick();
		// Delete asks first, and only the positive button sends the request.
		confirm();
		TestSupport.waitFor(() -> b.state.order("100000000003") == null);
		TestSupport.waitFor(a::isFinishing);
		// After deleting, the detail closes and starts the order list.
		assertEquals(AllOrderActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deletesAnOrderByLongPress() {
		AllOrderActivity a = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
		final XListView list = (XListView) a.findViewById(R.id.allorder_list);
		// Only the three seed orders exist here, with no copies added.
		TestSupport.waitFor(() -> rows(list) == 3);
		assertTrue(row(list, 0).performLongClick());
		confirm();
		TestSupport.waitFor(() -> rows(list) == 2);
		assertNull(b.state.order("100000000001"));
	}

	@Test
	public void paysAnUnpaidOrderFromTheDetail() throws Exception {
		DindanXiangqingActivity a = detail("100000000001");
		XListView list = (XListView) a.findViewById(R.id.list);
		row(list, 0).findViewById(R.id.zhifu_btn).performClick();
		// Paying from the first row moves the order's backend state to "9".
		TestSupport.waitFor(() -> "9".equals(b.state.order("100000000001").optString("state")));
	}
}
