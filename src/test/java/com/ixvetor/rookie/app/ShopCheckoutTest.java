/*
 * Covers the ordering path for kitchen 1 under Robolectric. It tests the menu and dish pages
 * adding to the cart, the advert page, and the cart with its login prompt, quantities, clearing,
 * coupon choice and combo add-ons. It also tests checkout paid by balance or handed to Alipay or
 * WeChat. setUp logs in the seed user through OrdersTest.login, gives the app a 100.00 balance,
 * opens shop 1, and empties the cart and selected coupon. welcome() loads the server settings as
 * the app does, and sharing and booking depend on them. checkout() fills the cart and address
 * before starting the checkout screen, and next() reads which activity class a screen started.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.AdvEntity;
import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.rookie.app.network.ServerConfigLoader;
import com.ixvetor.rookie.app.sharesdk.ShareHelper;
import com.ixvetor.rookie.app.ui.CouponSelectActivity;
import com.ixvetor.rookie.app.ui.DindanXiangqingActivity;
import com.ixvetor.rookie.app.ui.GouWuCheActivity;
import com.ixvetor.rookie.app.ui.HotFoodBuyActivity;
import com.ixvetor.rookie.app.ui.HuoDongDetailActivity;
import com.ixvetor.rookie.app.ui.JieSuanZhongXinActivity;
import com.ixvetor.rookie.app.ui.LoginActivity;
import com.ixvetor.rookie.app.ui.PingjiaInfoActivity;
import com.ixvetor.rookie.app.ui.QuanbuFenleiActivity;
import com.ixvetor.rookie.app.ui.ZhifuChonggongTiShiActivity;
import com.ixvetor.rookie.app.util.StringUtils;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Menu, dish and advert pages, cart (coupon choice, combos) and checkout by balance / Alipay (kitchen 1). */
@RunWith(RobolectricTestRunner.class)
public class ShopCheckoutTest {
	private Backend b;
	private AppContext app;

	@Before
	public void setUp() throws Exception {
		b = TestSupport.backend();
		OrdersTest.login(b, "13800000001");
		app = (AppContext) RuntimeEnvironment.getApplication();
		// Sets only the app's copy of the user's balance.
		app.getUserEntity().setBalance("100.00");
		app.shopId = "1";
		app.shopOpen = true;
		// Cleared so each test starts with no cart items and no selected coupon.
		app.clearCart();
		app.clearSelectedCoupon();
	}

	/**
	 * Builds a dish by hand, named 菜 plus the id, so dish("122", …) is 菜122.
	 */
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
		// Returns null when nothing was started, so assertEquals against a class fails as a plain
		// mismatch rather than with an exception.
		return i == null ? null : shadowOf(i).getIntentClass();
	}

	@Test
	public void menuAddsDishToBasketAndOpensCart() {
		QuanbuFenleiActivity a = Robolectric.buildActivity(QuanbuFenleiActivity.class).setup().get();
		final XListView dishes = (XListView) a.findViewById(R.id.yulan_list);
		TestSupport.waitFor(() -> OrdersTest.rows(dishes) == 3);
		View row = OrdersTest.row(dishes, 0);
		// Two taps put two of the first dish in the basket: 2 × 18.00 = 36.00, shown as ￥36.00.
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
		// The passed dish claims a stock of 5, but the page shows sold out, because the server's
		// stock for 122 wins.
		i.putExtra("info", dish("122", "3.00", "5"));
		final HotFoodBuyActivity a = Robolectric.buildActivity(HotFoodBuyActivity.class, i).setup().get();
		TestSupport.waitFor(() -> a.findViewById(R.id.nostock_lay).getVisibility() == View.VISIBLE);
		assertEquals("产品已售罄", ((TextView) a.findViewById(R.id.nosel_text)).getText().toString());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The settings from "welcome", as the app loads them (share, comments on). */
	private void welcome() {
		ServerConfigLoader l = new ServerConfigLoader(app);
		// The listener hands the loaded settings to AppContext, as the app does at start.
		l.setListener(app::setAppSettings);
		l.requestWelcome();
		// Sharing turns on only once the settings arrive, which marks the load as done.
		TestSupport.waitFor(() -> app.getSettings().isShareEnabled());
		// Clears the share that ShareHelper captured earlier, so later asserts see only this
		// test's share.
		ShareHelper.last = null;
	}

	@Test
	public void dishPageAddsToCartOpensReviewsAndShares() {
		welcome();
		QuanbuFenleiActivity m = Robolectric.buildActivity(QuanbuFenleiActivity.class).setup().get();
		final XListView dishes = (XListView) m.findViewById(R.id.yulan_list);
		TestSupport.waitFor(() -> OrdersTest.rows(dishes) == 3);
		OrdersTest.row(dishes, 0).performClick(); // 宫保鸡丁饭 (101)
		Intent i = shadowOf(m).getNextStartedActivity();
		final HotFoodBuyActivity a = Robolectric.buildActivity(HotFoodBuyActivity.class, i).setup().get();
		final ImageView pic = (ImageView) a.findViewById(R.id.pic); // the served 4 px picture, not the placeholder
		// getCreatedFromResId is -1 for a drawable not made from a resource, so this waits until
		// the downloaded bitmap has replaced the placeholder.
		TestSupport.waitFor(() -> shadowOf(pic.getDrawable()).getCreatedFromResId() == -1);
		assertEquals(4, ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth());
		assertTrue(a.findViewById(R.id.food_detail).findViewById(R.id.tv_item_title).getHeight() > 0);
		// Adding shows the count badge once the add completes.
		a.findViewById(R.id.add_toshop).performClick();
		TestSupport.waitFor(() -> a.findViewById(R.id.shop_count_lay).getVisibility() == View.VISIBLE);
		assertEquals("1", text(a, R.id.shop_count));
		assertEquals("101", app.getCartList().get(0).getId());
		a.findViewById(R.id.food_pingjia).performClick();
		Intent r = shadowOf(a).getNextStartedActivity();
		assertEquals(PingjiaInfoActivity.class, shadowOf(r).getIntentClass());
		assertEquals("101", r.getStringExtra("id"));
		// The header's right button shares the dish; with sharing enabled by welcome(), the
		// captured text is the dish name.
		a.findViewById(R.id.iv_header_ok).performClick();
		assertEquals("宫保鸡丁饭", ShareHelper.last.text);
	}

	@Test
	public void advertPageLoadsItsUrlAndShares() {
		welcome();
		AdvEntity e = new AdvEntity();
		e.setUrl("http://api.example/huodong/1");
		e.setContents("新用户首单立减10元");
		Intent i = new Intent(app, HuoDongDetailActivity.class);
		i.putExtra("info", e);
		HuoDongDetailActivity a = Robolectric.buildActivity(HuoDongDetailActivity.class, i).setup().get();
		// Robolectric's WebView shadow records the URL passed to loadUrl without fetching it.
		assertEquals("http://api.example/huodong/1", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
		a.findViewById(R.id.iv_header_ok).performClick();
		assertEquals("新用户首单立减10元", ShareHelper.last.text);
	}

	@Test
	public void cartLoginEntryQuantityAndClear() {
		// Logged out, the cart shows its no-login view, whose link starts LoginActivity.
		app.setLoggedIn(false);
		ActivityController<GouWuCheActivity> c = Robolectric.buildActivity(GouWuCheActivity.class).setup();
		GouWuCheActivity a = c.get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.rv_nologin_emptyview).getVisibility());
		a.findViewById(R.id.tv_gologin).performClick();
		assertEquals(LoginActivity.class, next(a));
		app.setLoggedIn(true);
		app.addOrder(dish("101", "18.00", "50"), 1);
		// Pause and resume make the cart rebuild from AppContext, which now holds the dish and the
		// login.
		c.pause().resume();
		ListView list = (ListView) a.findViewById(R.id.gouwuche_list);
		// One more of the 18.00 dish makes two: 2 × 18.00 = 36.00.
		list.getAdapter().getView(0, null, list).findViewById(R.id.add_btn).performClick();
		assertEquals("总金额:36.00元", text(a, R.id.total_price));
		// The header's right button asks before clearing, and the positive button confirms.
		a.findViewById(R.id.tv_header_right).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> app.getCartList().isEmpty());
		assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());
	}

	@Test
	public void cartCouponChoiceAndCombos() {
		// One 45.00 dish is below the 满50减10 minimum but above that of 满30减5.
		app.addOrder(dish("111", "45.00", "20"), 1);
		ActivityController<GouWuCheActivity> c = Robolectric.buildActivity(GouWuCheActivity.class).setup();
		GouWuCheActivity a = c.get();
		a.findViewById(R.id.use_youhui).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		CouponSelectActivity s = Robolectric.buildActivity(CouponSelectActivity.class, i).setup().get();
		final ListView coupons = (ListView) s.findViewById(R.id.list);
		TestSupport.waitFor(() -> coupons.getAdapter() != null);
		coupons.getAdapter().getView(1, null, coupons).performClick(); // 满50减10
		assertEquals("没有达到该优惠券使用的最低额度", ShadowToast.getTextOfLatestToast());
		coupons.getAdapter().getView(0, null, coupons).performClick(); // 满30减5
		// A valid choice closes the picker, and the cart applies it when it resumes.
		assertTrue(s.isFinishing());
		c.pause().resume();
		// 45.00 − 5 = 40.00.
		assertEquals("总金额:40.00元", text(a, R.id.total_price));
		final ListView list = (ListView) a.findViewById(R.id.gouwuche_list);
		// right_icon on row 1 opens the combo offers, growing the list to four rows with a
		// WidgetGouWucheYouhuiItem at row 2.
		list.getAdapter().getView(1, null, list).findViewById(R.id.right_icon).performClick();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 4);
		assertTrue(list.getAdapter().getView(2, null, list) instanceof WidgetGouWucheYouhuiItem);
		for (int n = 1; n <= 2; n++) { // 鱼香肉丝饭 from 主食, one at a time: each 添加 adds one
			// The combo row is second to last. Each round taps add_btn in child 1 of its info_lay,
			// then the row's own add_btn, and the cart's second entry must then count n.
			View combo = list.getAdapter().getView(list.getAdapter().getCount() - 2, null, list);
			((ViewGroup) combo.findViewById(R.id.info_lay)).getChildAt(1).findViewById(R.id.add_btn).performClick();
			combo.findViewById(R.id.add_btn).performClick();
			assertEquals(n, app.getCartList().get(1).getCount());
		}
	}

	private static String payText(Activity a, int radio) {
		return ((TextView) a.findViewById(radio).findViewById(R.id.right_txt)).getText().toString();
	}

	private ActivityController<JieSuanZhongXinActivity> checkout() {
		// Two of dish 101 at 18.00 gives 36.00 in the cart.
		app.addOrder(dish("101", "18.00", "50"), 2);
		ContactEntity addr = new ContactEntity();
		addr.setUsername("张三");
		addr.setMobile("13800000001");
		addr.setAddress("北京市朝阳区建国路88号");
		// Checkout needs a delivery address, which is set directly in AppContext.
		app.setSelectedAddress(addr);
		return Robolectric.buildActivity(JieSuanZhongXinActivity.class).setup();
	}

	@Test
	public void checkoutByBalancePaysAndOpensOrder() throws Exception {
		OrdersTest.login(b, "13800000002"); // no order yet: the balance offer (2 off) applies
		// The backend user gets 100.00, so the balance can cover the order.
		b.state.users.get("13800000002").put("balance", "100.00");
		YouHuiQuanEntity coupon = new YouHuiQuanEntity(); // 604: 满20减3
		coupon.setId("604");
		coupon.setMoney("3");
		coupon.setMin_money("20");
		// The coupon takes 3 off from 20, a minimum that 36.00 reaches.
		app.setSelectedCoupon(coupon);
		welcome(); // booking on
		final JieSuanZhongXinActivity a = checkout().get();
		// The balance offer text appearing shows that the offers have loaded.
		TestSupport.waitFor(() -> payText(a, R.id.zhanghu_yue).endsWith("余额支付立减2元"));
		a.findViewById(R.id.yuyue_lay).performClick(); // slots from the server's time
		TestSupport.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
		ListView slots = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
		// Keeps the second slot's label to compare with the order's sendtime.
		String slot = (String) slots.getAdapter().getItem(1);
		shadowOf(slots).performItemClick(1);
		// Paying by balance charges 36.00 − 3 (coupon) − 2 (balance offer) = 31.00, leaving 100.00
		// − 31.00 = 69.00.
		a.findViewById(R.id.ok_btn).performClick();
		TestSupport.waitFor(() -> a.isFinishing());
		assertEquals("69.00", b.state.users.get("13800000002").getString("balance"));
		JSONObject order = b.state.orders.get(b.state.orders.size() - 1);
		assertEquals("31.00", order.getString("alltotal"));
		// The backend stores state 9 for this order, unlike state 1 for the unpaid orders below.
		assertEquals("9", order.getString("state"));
		assertEquals(slot, order.getString("sendtime"));
		assertTrue(app.getCartList().isEmpty());
		assertTrue(StringUtils.isEmpty(app.getSelectedCoupon().getId())); // the coupon left with the cart
		assertEquals(DindanXiangqingActivity.class, next(a));
	}

	@Test
	public void checkoutByAlipayOrWeixinLeavesOrderUnpaid() throws Exception {
		// Runs the same flow once per payment radio, building a new checkout screen each time.
		for (int radio : new int[] {R.id.zhifubao_zhifu, R.id.weixin_zhifu}) {
			ActivityController<JieSuanZhongXinActivity> c = checkout();
			final JieSuanZhongXinActivity a = c.get();
			long shown = System.currentTimeMillis() + 300; // the offers' UI post has run by then
			// A set getPayInfo shows that the checkout data arrived; the extra 300 ms lets the
			// offer texts settle before the check.
			TestSupport.waitFor(() -> app.getPayInfo() != null && System.currentTimeMillis() > shown);
			assertFalse(payText(a, R.id.weixin_zhifu).contains("立减")); // the user has orders: no offer
			a.findViewById(radio).performClick();
			a.findViewById(R.id.ok_btn).performClick();
			// Sending the order hands off to the pay app; the test waits until the app sets
			// repayNeeded.
			TestSupport.waitFor(() -> app.repayNeeded);
			c.pause().resume(); // back from the pay app
			assertTrue(a.isFinishing());
			JSONObject order = b.state.orders.get(b.state.orders.size() - 1);
			// The backend keeps the order in state 1, isPaySuccess stays false, and the app opens
			// ZhifuChonggongTiShiActivity.
			assertEquals("1", order.getString("state"));
			assertFalse(app.isPaySuccess());
			assertEquals(ZhifuChonggongTiShiActivity.class, next(a));
		}
	}
}
