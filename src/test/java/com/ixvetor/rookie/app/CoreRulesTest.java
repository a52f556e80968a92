/*
 * Checks rules of the core classes without screens: the fixed password encoding, AppContext's cart
 * counts, totals and coupon threshold, and that the login credential is stored and used by a later
 * loader. The cart test works on the shared application state directly. The credential test needs
 * the stub backend, which is stopped in finally so a failing assertion does not leave it running.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.rookie.app.network.LoginRequest;
import com.ixvetor.rookie.app.network.PayTypeYouHuiLoader;
import com.ixvetor.rookie.app.util.PasswordUtil;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** The rules the core classes hold: one password encoding, cart sums, the coupon threshold, one credential. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

	@Test
	public void passwordEncodingIsLowercaseHexMd5() {
		String p = PasswordUtil.encrypt("123456");
		// Compared as an exact string, so letter case matters as much as the digits.
		assertEquals("e10adc3949ba59abbe56e057f20f883e", p);
	}

	private static OrderEntity dish(String id, String price) {
		OrderEntity e = new OrderEntity();
		e.setId(id);
		e.setSaleprice(price);
		return e;
	}

	@Test
	public void cartCountsTotalsAndCouponThreshold() {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		// Two of dish 1 at 18.00 and one of dish 2 at 2.50 give 3 items and 38.50.
		app.addOrder(dish("1", "18.00"), 2);
		app.addOrder(dish("2", "2.50"), 1);
		assertEquals(3, app.getShopCount());
		assertEquals(0, new BigDecimal("38.50").compareTo(app.getCartTotal()));
		app.addOrder(dish("1", "18.00"), -1); // same dish: the count is added (here taken away)
		assertEquals(2, app.getShopCount());
		YouHuiQuanEntity c = new YouHuiQuanEntity();
		c.setId("9");
		c.setMoney("5");
		c.setMin_money("30");
		app.setSelectedCoupon(c);
		// The cart is now 18.00 + 2.50 = 20.50, below the coupon's min_money of 30, so its 5 is
		// not taken off.
		assertEquals(0, new BigDecimal("20.50").compareTo(app.getPayTotal())); // under min_money
		app.addOrder(dish("1", "18.00"), 1);
		// One more dish 1 makes 38.50, at least 30, so the pay total is 38.50 − 5 = 33.50.
		assertEquals(0, new BigDecimal("33.50").compareTo(app.getPayTotal()));
		app.addOrder(dish("2", "2.50"), -1);
		// Bringing dish 2's count to zero drops its line from the cart list.
		assertEquals(1, app.getCartList().size());
		app.clearCart();
		assertEquals(0, app.getShopCount());
	}

	@Test
	public void loginCredentialIsWhatLaterRequestsSend() {
		Backend b = TestSupport.backend();
		try {
			Activity act = Robolectric.buildActivity(Activity.class).setup().get();
			AppContext app = (AppContext) act.getApplicationContext();
			// The listener writes into this one-element array, since a lambda cannot assign a
			// local variable.
			final boolean[] in = new boolean[1];
			LoginRequest login = new LoginRequest(act);
			login.setListener(() -> in[0] = true);
			login.login("13800000001", PasswordUtil.encrypt("123456"));
			TestSupport.waitFor(() -> in[0]);
			// The stored password is the encoded value passed to login, not a re-encoding of it.
			assertEquals(PasswordUtil.encrypt("123456"), app.loginPwd);
			assertEquals("13800000001", app.getLoginName());
			// HttpRequestThread transport, authenticated with the stored pair
			final List<?>[] got = new List<?>[1];
			PayTypeYouHuiLoader loader = new PayTypeYouHuiLoader(act);
			loader.setListener(list -> got[0] = list);
			loader.load();
			TestSupport.waitFor(() -> got[0] != null);
			assertNotNull(app.getPayInfo());
			// The loader's first pay type is also stored as the app's pay info.
			assertEquals(got[0].get(0), app.getPayInfo());
		} finally {
			b.stop();
		}
	}
}
