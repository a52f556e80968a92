package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.rookie.app.ui.DindanXiangqingActivity;
import com.ixvetor.rookie.app.ui.GouWuCheActivity;
import com.ixvetor.rookie.app.ui.HotFoodBuyActivity;
import com.ixvetor.rookie.app.ui.JieSuanZhongXinActivity;
import com.ixvetor.rookie.app.ui.QuanbuFenleiActivity;
import com.ixvetor.rookie.app.ui.ZhifuChonggongTiShiActivity;
import com.ixvetor.rookie.app.widget.WidgetGouWucheYouhuiItem;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** Menu, dish page, cart (coupon, combos) and checkout by balance / Alipay (kitchen 1). */
@RunWith(RobolectricTestRunner.class)
public class ShopCheckoutTest {
	private Backend b;
	private AppContext app;

	@Before
	public void setUp() throws Exception {
		b = TestSupport.backend();
		OrdersTest.login(b, "13800000001");
		app = (AppContext) RuntimeEnvironment.getApplication();
		app.getUserInfo().setBalance("100.00");
		app.shopId = "1";
		app.shopOpen = true;
		app.clearCart();
		app.clearSelectedCoupon();
	}

	private OrderEntity dish(String id, String price, String stock) {
		OrderEntity e = new OrderEntity();
		e.setId(id);
		e.setName("菜" + id);
		e.setSaleprice(price);
		e.setStock(stock);
		e.setScorenum("0");
		return e;
	}

	private static Class<?> next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : shadowOf(i).getIntentClass();
	}

	@Test
	public void menuAddsDishToBasketAndOpensCart() {
		QuanbuFenleiActivity a = Robolectric.buildActivity(QuanbuFenleiActivity.class).setup().get();
		final XListView dishes = (XListView) a.findViewById(R.id.yulan_list);
		TestSupport.waitFor(() -> OrdersTest.rows(dishes) == 3);
		View row = OrdersTest.row(dishes, 0);
		row.findViewById(R.id.add_btn).performClick();
		row.findViewById(R.id.add_btn).performClick();
		assertEquals(2, app.getShopCount());
		assertEquals("￥36.00", ((TextView) a.findViewById(R.id.total_price)).getText().toString());
		a.findViewById(R.id.ok_btn).performClick();
		assertEquals(GouWuCheActivity.class, next(a));
	}

	@Test
	public void dishPageShowsSoldOutFromServerStock() {
		Intent i = new Intent(app, HotFoodBuyActivity.class);
		i.putExtra("info", dish("122", "3.00", "5"));
		final HotFoodBuyActivity a = Robolectric.buildActivity(HotFoodBuyActivity.class, i).setup().get();
		TestSupport.waitFor(() -> a.findViewById(R.id.nostock_lay).getVisibility() == View.VISIBLE);
		assertEquals("产品已售罄", ((TextView) a.findViewById(R.id.nosel_text)).getText().toString());
	}

	@Test
	public void cartAppliesCouponAndShowsCombos() {
		app.addOrder(dish("111", "30.00", "20"), 2);
		YouHuiQuanEntity c = new YouHuiQuanEntity();
		c.setId("602");
		c.setMoney("10");
		c.setMin_money("50");
		app.setSelectedCoupon(c);
		GouWuCheActivity a = Robolectric.buildActivity(GouWuCheActivity.class).setup().get();
		assertTrue(((TextView) a.findViewById(R.id.total_price)).getText().toString().contains("50.00"));
		final ListView list = (ListView) a.findViewById(R.id.gouwuche_list);
		list.getAdapter().getView(1, null, list).findViewById(R.id.right_icon).performClick();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 4);
		assertTrue(list.getAdapter().getView(2, null, list) instanceof WidgetGouWucheYouhuiItem);
	}

	private ActivityController<JieSuanZhongXinActivity> checkout() {
		app.addOrder(dish("101", "18.00", "50"), 2);
		ContactEntity addr = new ContactEntity();
		addr.setUsername("张三");
		addr.setMobile("13800000001");
		addr.setAddress("北京市朝阳区建国路88号");
		app.setSelectedAddress(addr);
		return Robolectric.buildActivity(JieSuanZhongXinActivity.class).setup();
	}

	@Test
	public void checkoutByBalancePaysAndOpensOrder() throws Exception {
		final JieSuanZhongXinActivity a = checkout().get();
		a.findViewById(R.id.ok_btn).performClick();
		TestSupport.waitFor(() -> a.isFinishing());
		assertEquals("64.00", b.state.users.get("13800000001").getString("balance"));
		JSONObject order = b.state.orders.get(b.state.orders.size() - 1);
		assertEquals("9", order.getString("state"));
		assertTrue(app.getCartList().isEmpty());
		assertEquals(DindanXiangqingActivity.class, next(a));
	}

	@Test
	public void checkoutByAlipayOrWeixinLeavesOrderUnpaid() throws Exception {
		for (int radio : new int[] {R.id.zhifubao_zhifu, R.id.weixin_zhifu}) {
			ActivityController<JieSuanZhongXinActivity> c = checkout();
			final JieSuanZhongXinActivity a = c.get();
			a.findViewById(radio).performClick();
			a.findViewById(R.id.ok_btn).performClick();
			TestSupport.waitFor(() -> app.repayNeeded);
			c.pause().resume(); // back from the pay app
			assertTrue(a.isFinishing());
			JSONObject order = b.state.orders.get(b.state.orders.size() - 1);
			assertEquals("1", order.getString("state"));
			assertFalse(app.isPaySuccess());
			assertEquals(ZhifuChonggongTiShiActivity.class, next(a));
		}
	}
}
