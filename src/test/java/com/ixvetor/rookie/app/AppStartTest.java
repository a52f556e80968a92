/*
 * Walks a cold start from the launcher intent through SplashActivity's guide pager into
 * SecondActivity, with the location fix supplied through amap.* system properties. It then prints
 * the main screen's visible text. text() and collect() flatten a window into lines by a
 * depth-first walk of its visible views.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.MainTabState;
import com.ixvetor.rookie.app.ui.SecondActivity;
import com.ixvetor.rookie.app.ui.SplashActivity;
import com.ixvetor.takeout.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** The start: the launcher's screen, the guide on a new version, then the main frame. Prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	private Backend backend;

	/**
	 * Stops the backend the test started, so the next test class finds no server left over.
	 */
	@After
	public void stop() {
		backend.stop();
	}

	@Test
	public void startsFromTheLauncherIntoTheMainFrame() {
		backend = TestSupport.backend();
		MainTabState.tab = 0; // a new process starts on the home tab (tests share statics)
		System.setProperty("amap.lat", "39.9087");
		System.setProperty("amap.lon", "116.3975");
		System.setProperty("amap.city", "北京");
		System.setProperty("amap.desc", "北京市东城区天安门");
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixvetor.takeout");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertTrue(splash.getApplication() instanceof AppContext);
		ViewPager guide = splash.findViewById(R.id.viewPager);
		assertEquals(View.VISIBLE, guide.getVisibility());
		guide.setCurrentItem(2);
		TestSupport.waitFor(() -> true);
		guide.getChildAt(2).findViewById(R.id.inapp_btn).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
		SecondActivity main = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
		AppContext app = (AppContext) main.getApplication();
		// Waits until a shop id is set and a price sign shows, the sign meaning the dishes have
		// rendered.
		TestSupport.waitFor(() -> app.shopId != null && text(main).contains("￥")); // the shop and its dishes
		String shown = text(main);
		System.out.println("Main screen shows:\n" + shown);
		assertTrue(shown, shown.contains("全部分类"));
	}

	/**
	 * Package-visible so other tests in this package can read a screen as plain lines.
	 */
	static String text(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	/**
	 * An invisible or gone view drops its whole subtree, even children that are visible
	 * themselves; each non-empty TextView, buttons included, adds one line in tree order.
	 */
	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
