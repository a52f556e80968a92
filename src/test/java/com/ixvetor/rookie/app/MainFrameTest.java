/*
 * Runs the start of the app and the main frame under Robolectric against the stub Backend. The
 * location fix comes from amap.* system properties, which clearFix removes after each test. The
 * tests cover the guide and welcome paths of SplashActivity, the nearest-shop lookup and home
 * content of SecondActivity, and its tabs. They also cover the retry shown when the lookup fails
 * or no fix exists, the avatar upload and the first back press. Navigation is checked through the
 * intents each screen starts, not by opening them.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvetor.rookie.app.ui.HotFoodBuyActivity;
import com.ixvetor.rookie.app.ui.HuoDongDetailActivity;
import com.ixvetor.rookie.app.ui.LoadUrlActivity;
import com.ixvetor.rookie.app.ui.LoginActivity;
import com.ixvetor.rookie.app.ui.QuanbuFenleiActivity;
import com.ixvetor.rookie.app.ui.SecondActivity;
import com.ixvetor.rookie.app.ui.SelPositionActivity;
import com.ixvetor.rookie.app.ui.SplashActivity;
import com.ixvetor.rookie.app.util.StorageUtils;
import com.ixvetor.takeout.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.backend.Fail;

/** Start: guide, main frame, locate to the nearest shop, home dishes, tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainFrameTest {

	/**
	 * The fix properties are process-wide; clearing them keeps one test's location from reaching
	 * the next, where no fix means locating fails.
	 */
	@After
	public void clearFix() {
		System.clearProperty("amap.lat");
		System.clearProperty("amap.lon");
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void startLocatesNearestShopAndTabs() {
		TestSupport.backend();
		System.setProperty("amap.lat", "39.9087");
		System.setProperty("amap.lon", "116.4605");
		System.setProperty("amap.desc", "朝阳 路1号");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// first start of this version: guide pages, the last one enters the app
		ViewPager pager = (ViewPager) splash.findViewById(R.id.viewPager);
		pager.setCurrentItem(2);
		// Clicks only the enter button that is visible among the pager's child pages, since the
		// pager may hold several pages at once.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View b = pager.getChildAt(i).findViewById(R.id.inapp_btn);
			if (b.getVisibility() == View.VISIBLE) {
				b.performClick();
			}
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());

		SecondActivity main = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
		// The status starts with the shop's name once the nearest-shop lookup for the fix has
		// returned.
		TestSupport.waitFor(() -> text(main, R.id.tv_home_status).startsWith("朝阳厨房"));
		// The title is the fix description with its space removed: "朝阳 路1号" shows as "朝阳路1号".
		assertEquals("朝阳路1号", text(main, R.id.tv_main_title));
		assertEquals("1", ((AppContext) main.getApplication()).shopId);
		TestSupport.waitFor(() -> ((ViewGroup) main.findViewById(R.id.home_dishes)).getChildCount() > 0);
		((ViewGroup) main.findViewById(R.id.home_dishes)).getChildAt(0).performClick();
		assertEquals(HotFoodBuyActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// advert banner and middle blocks
		ViewPager banner = (ViewPager) main.findViewById(R.id.home_banner);
		TestSupport.waitFor(() -> banner.getChildCount() > 0
				&& ((ViewGroup) main.findViewById(R.id.home_mid)).getChildCount() > 0);
		banner.getChildAt(0).performClick();
		assertEquals(HuoDongDetailActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		((ViewGroup) main.findViewById(R.id.home_mid)).getChildAt(0).performClick();
		assertEquals(LoadUrlActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// tab 1 opens the categories screen and the bar stays on home
		main.findViewById(R.id.tab_1).performClick();
		assertEquals(QuanbuFenleiActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("朝阳路1号", text(main, R.id.tv_main_title));

		main.findViewById(R.id.tab_2).performClick();
		// The cart tab's views appear only after the switch, so the test waits for the summary
		// view to exist.
		TestSupport.waitFor(() -> main.findViewById(R.id.tv_cart_summary) != null);
		assertEquals("购物车是空的", text(main, R.id.tv_cart_summary));

		main.findViewById(R.id.tab_3).performClick();
		TestSupport.waitFor(() -> main.findViewById(R.id.btn_login) != null);
		assertEquals("我的", text(main, R.id.tv_main_title));
		main.findViewById(R.id.btn_login).performClick();
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The login intent from this tab carries "info" set to true.
		assertTrue(login.getBooleanExtra("info", false));
		main.findViewById(R.id.row_points).performClick(); // a user's screen asks for the login first
		assertEquals(LoginActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void knownVersionShowsWelcomeAndFetchesNextImage() {
		TestSupport.backend();
		Context app = RuntimeEnvironment.getApplication();
		// Storing "1.1" as the seen version skips the guide and takes the welcome path.
		app.getSharedPreferences("guide", Context.MODE_PRIVATE).edit().putString("versionName", "1.1").commit();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		File pic = new File(StorageUtils.getAppDir(app) + "/welcomepic.jpg");
		// The splash saves the next welcome picture into the app directory, and the test waits for
		// that file.
		TestSupport.waitFor(pic::exists);
		// Advancing the main looper by 1.5 seconds lets the welcome delay pass, after which the
		// splash has started the main frame.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertEquals(SecondActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedShopLookupShowsRetry() {
		Backend b = TestSupport.backend();
		// The lookup action now fails with a message, so the home screen shows its error view
		// instead of a shop.
		b.add("get_kitchen_from_coordinate", r -> {
			throw new Fail("附近没有厨房");
		});
		System.setProperty("amap.lat", "39.9");
		System.setProperty("amap.lon", "116.4");
		SecondActivity main = Robolectric.buildActivity(SecondActivity.class).setup().get();
		TestSupport.waitFor(() -> main.findViewById(R.id.tv_home_error).getVisibility() == View.VISIBLE);
		// Tapping the error view opens the position picker to choose a place by hand.
		main.findViewById(R.id.tv_home_error).performClick();
		assertEquals(SelPositionActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		b.stop(); // no server at all: the same retry shows
		((AppContext) main.getApplication()).needLocate = true;
		SecondActivity down = Robolectric.buildActivity(SecondActivity.class).setup().get();
		TestSupport.waitFor(() -> down.findViewById(R.id.tv_home_error).getVisibility() == View.VISIBLE);
	}

	@Test
	public void noFixOpensPositionPicker() {
		TestSupport.backend();
		SecondActivity main = Robolectric.buildActivity(SecondActivity.class).setup().get();
		// No amap.* properties are set, so locating fails with this toast and the picker opens.
		TestSupport.waitFor(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(SelPositionActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void avatarUploadAndFirstBackPress() throws Exception {
		Backend b = TestSupport.backend();
		OrdersTest.login(b, "13800000001");
		SecondActivity main = Robolectric.buildActivity(SecondActivity.class).setup().get();
		main.findViewById(R.id.tab_3).performClick();
		TestSupport.waitFor(() -> main.findViewById(R.id.iv_avatar) != null);
		main.findViewById(R.id.iv_avatar).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		Uri uri = Uri.parse("content://media/external/images/1");
		// Gives the picked image three bytes of content for the upload to read.
		shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] { 1, 2, 3 }));
		// Delivers the picked image as the activity result, which starts the upload.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		AppContext app = (AppContext) main.getApplication();
		// Waits until the user's header image name contains the login name, then requires it to
		// equal what the backend stored.
		TestSupport.waitFor(() -> app.getUserEntity().getHeaderimages() != null
				&& app.getUserEntity().getHeaderimages().contains("header-13800000001"));
		assertEquals(b.state.users.get("13800000001").getString("headerimages"), app.getUserEntity().getHeaderimages());

		// exit: the first back press only shows the hint
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次返回键退出快送到家", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}
}
