/*
 * Drives the review, points shop, points history and balance record screens under Robolectric
 * against a freshly seeded backend replacement, and checks both what each screen shows and what
 * the backend state holds afterwards. setUp saves a UserEntity with 500 points, copies that user's
 * login password from the backend's seed data into AppContext, and then marks the app logged in.
 * Each test starts one activity and waits in TestSupport.waitFor for worker-thread loads to land.
 * It then follows the Intents that activity recorded into the next screen. The rows and text
 * helpers read lists through their adapters and skip header views, so index 0 is always the first
 * data row.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.JiFenTuijianEntity;
import com.ixvetor.rookie.app.bean.UserEntity;
import com.ixvetor.rookie.app.ui.JifenDuihuanDetailActivity;
import com.ixvetor.rookie.app.ui.JifenDuihuanListActivity;
import com.ixvetor.rookie.app.ui.JifenDuihuanWuDetailActivity;
import com.ixvetor.rookie.app.ui.JifenMingxiActivity;
import com.ixvetor.rookie.app.ui.JifenShangcheActivity;
import com.ixvetor.rookie.app.ui.PingjiaInfoActivity;
import com.ixvetor.rookie.app.ui.PingjiaTijiaoActivity;
import com.ixvetor.rookie.app.ui.PinjiaGuanliActivity;
import com.ixvetor.rookie.app.ui.RechargeRecordActivity;
import com.ixvetor.rookie.app.widget.WidgetSeltime;
import com.ixvetor.rookie.app.widget.WidgetWuXing;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import stubs.backend.Job;

/** Reviews, points shop, exchanges, points and balance records (seed user 13800000001, 500 points). */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
	/**
	 * The backend replacement for the current test; tests read its state, replace its jobs to
	 * shape server answers, or stop it.
	 */
	private Backend b;
	private AppContext app;

	@Before
	public void setUp() throws Exception {
		// A new backend per test, so records and scores changed by one test do not reach the next.
		b = TestSupport.backend();
		app = (AppContext) RuntimeEnvironment.getApplication();
		UserEntity u = new UserEntity();
		u.setAgentname("13800000001");
		u.setScore("500");
		u.setMobile("13800000001");
		app.saveUserEntity(u);
		// getString on the seeded user's JSONObject throws JSONException if the field is missing,
		// which is one reason setUp declares Exception.
		app.loginPwd = b.state.users.get("13800000001").getString("loginpwd");
		app.setLoggedIn(true);
	}

	private static int rows(ListView list) {
		// Counts data rows only: with one header and one footer, an adapter count of 4 gives 2. A
		// list whose first load has not set an adapter counts as 0, so waitFor conditions can poll
		// it without a NullPointerException.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static TextView text(ListView list, int i, int id) {
		// Builds a fresh row view for data index i, offset past the headers, instead of reading an
		// on-screen child, so it works even before the list is laid out.
		return (TextView) list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list).findViewById(id);
	}

	@Test
	public void reviewsAnItemAndShowsItForTheDish() {
		// setup() runs create, start and resume, which starts the first load of items waiting for
		// a review.
		PinjiaGuanliActivity a = Robolectric.buildActivity(PinjiaGuanliActivity.class).setup().get();
		final XListView list = (XListView) a.findViewById(R.id.pinjiaguanli_list);
		TestSupport.waitFor(() -> rows(list) == 2);
		assertEquals("宫保鸡丁饭", text(list, 0, R.id.name).getText().toString());
		// A button in a freshly built row still reaches the activity's listener, which starts the
		// review form; the recorded Intent then builds that form.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.pingjia_btn).performClick();
		Intent form = shadowOf(a).getNextStartedActivity();
		PingjiaTijiaoActivity t = Robolectric.buildActivity(PingjiaTijiaoActivity.class, form).setup().get();
		WidgetWuXing stars = (WidgetWuXing) t.findViewById(R.id.pingjia_score);
		stars.findViewById(R.id.star5).performClick();
		assertEquals(5, stars.getScore());
		((EditText) t.findViewById(R.id.pinjia_content)).setText("真香");
		// Submitting sends the review, and the form finishes itself from the server's answer;
		// waitFor keeps the main looper running until isFinishing turns true.
		t.findViewById(R.id.commit_btn).performClick();
		TestSupport.waitFor(t::isFinishing);

		// After the refresh the reviewed item is gone, leaving one item still to review.
		a.findViewById(R.id.refresh_btn).performClick();
		TestSupport.waitFor(() -> rows(list) == 1);

		// Keeps the seeded job, so the replacement can call it and change only the grade in its
		// answer.
		Job show = b.jobs.get("food_score_show");
		b.add("food_score_show", r -> { // a server that sends a whole grade
			JSONObject o = show.run(r);
			o.getJSONArray("data").getJSONObject(0).put("pingjia_grade", "5");
			return o;
		});
		// 101 is the id of the dish just reviewed, 宫保鸡丁饭.
		Intent info = new Intent(app, PingjiaInfoActivity.class).putExtra("id", "101");
		PingjiaInfoActivity p = Robolectric.buildActivity(PingjiaInfoActivity.class, info).setup().get();
		final ListView reviews = (ListView) p.findViewById(R.id.listview);
		// Three reviews: the new one plus the seeded ones. The new one is listed first and is
		// counted in the 3条 of the average line.
		TestSupport.waitFor(() -> rows(reviews) == 3);
		assertEquals("真香", text(reviews, 0, R.id.pingjia_content).getText().toString());
		assertTrue(((TextView) p.findViewById(R.id.pingjia_avg)).getText().toString().contains("3条"));
		// The grade sent as the whole string 5 must show as five stars in the first review row.
		assertEquals(5, ((WidgetWuXing) reviews.getAdapter().getView(reviews.getHeaderViewsCount(), null, reviews)
				.findViewById(R.id.pingjia_score)).getScore());
	}

	@Test
	public void opensACategoryAndExchangesPhoneCredit() throws Exception {
		// The points shop adds one child view per recommended item to tuijian_rootlay; the seed
		// data has three.
		JifenShangcheActivity s = Robolectric.buildActivity(JifenShangcheActivity.class).setup().get();
		final LinearLayout hot = (LinearLayout) s.findViewById(R.id.tuijian_rootlay);
		TestSupport.waitFor(() -> hot.getChildCount() == 3);
		s.findViewById(R.id.chongzhi_lay).performClick();
		// The start comes from a callback, so the test polls with peekNextStartedActivity, which
		// leaves the Intent in place for getNextStartedActivity.
		TestSupport.waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
		Intent listIntent = shadowOf(s).getNextStartedActivity();
		assertEquals("3", listIntent.getStringExtra("flag"));
		JifenDuihuanListActivity l = Robolectric.buildActivity(JifenDuihuanListActivity.class, listIntent).setup().get();
		ListView list = (ListView) l.findViewById(R.id.duihuan_list);
		// Checked right after setup without waiting, so the list's single row has to be filled
		// during setup itself.
		assertEquals(1, rows(list));
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
		JifenDuihuanWuDetailActivity d = Robolectric.buildActivity(JifenDuihuanWuDetailActivity.class,
				shadowOf(l).getNextStartedActivity()).setup().get();
		assertEquals("10元话费", ((TextView) d.findViewById(R.id.title)).getText().toString());
		// Exchanging first shows a confirmation dialog; its commit button sends the exchange.
		d.findViewById(R.id.duihuan_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
		// 10元话费 costs 200 points here: 500 becomes 300, in both the app's saved user and the
		// backend's user record.
		TestSupport.waitFor(() -> "300".equals(app.getUserEntity().getScore()));
		assertEquals("300", b.state.users.get("13800000001").getString("score"));
	}

	@Test
	public void exchangesAGameItemForAnAreaAndServer() throws Exception {
		// Builds a game-card item of type 4 by hand rather than reaching it through the shop, and
		// passes flag 4 alongside it.
		JiFenTuijianEntity game = new JiFenTuijianEntity();
		game.setId("504");
		game.setType("4");
		game.setTitle("游戏点卡100点");
		Intent i = new Intent(app, JifenDuihuanWuDetailActivity.class).putExtra("duihuaninfo", game).putExtra("flag", "4");
		JifenDuihuanWuDetailActivity d = Robolectric.buildActivity(JifenDuihuanWuDetailActivity.class, i).setup().get();
		d.findViewById(R.id.duihuan_btn).performClick();
		// The game form dialog appears asynchronously, so the test waits until the latest dialog
		// is the one holding the account field.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.game_count) != null);
		Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.game_count)).setText("player1");
		// Each picker opens a dialog of its own. getLatestDialog then returns the picker, while
		// form still points at the order form.
		form.findViewById(R.id.sel_area_lay).performClick();
		ListView areas = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.game_area_list);
		// Position 1 picks 网通一区, the area that the record check below expects.
		areas.performItemClick(null, 1, 1);
		form.findViewById(R.id.sel_fu_lay).performClick();
		ListView servers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.game_area_list);
		// That area has a single server, 一服, picked at position 0.
		assertEquals(1, servers.getAdapter().getCount());
		servers.performItemClick(null, 0, 0);
		form.findViewById(R.id.commit_btn).performClick();
		// The card costs 400 points, taking 500 down to 100.
		TestSupport.waitFor(() -> "100".equals(app.getUserEntity().getScore()));
		// Scans every backend record for an exchange that carries the chosen area and server.
		// optString gives an empty string for missing keys, so records of other kinds simply do
		// not match.
		boolean found = false;
		for (org.json.JSONObject r : b.state.records) {
			found |= "exchange".equals(r.optString("kind")) && "网通一区".equals(r.optString("game_area")) && "一服".equals(r.optString("game_server"));
		}
		assertTrue(found);
	}

	@Test
	public void showsGainedAndUsedPoints() throws Exception {
		// Seeds an exchange and keeps its id. The score_use record below names that id as
		// ordername, so its history row leads back to this exchange.
		String ex = b.state.record("13800000001", "exchange", "title", "5元优惠券", "type", "2", "status", "兑换成功").getString("id");
		b.state.record("13800000001", "score_use", "score", "100", "ordername", ex, "remark", "兑换5元优惠券");
		JifenMingxiActivity m = Robolectric.buildActivity(JifenMingxiActivity.class).setup().get();
		final XListView list = (XListView) m.findViewById(R.id.jifen_xiaofeilist);
		// The default view lists points gained; the seed data has one row, earned by a review.
		TestSupport.waitFor(() -> rows(list) == 1);
		assertEquals("评价获得积分", text(list, 0, R.id.title).getText().toString());
		((WidgetSeltime) m.findViewById(R.id.seltime_lay)).findViewById(R.id.seltime_tab1).performClick();
		TestSupport.waitFor(() -> rows(list) == 1 && "-100".equals(text(list, 0, R.id.score).getText().toString()));
		// A second use is added on the server only, so it can appear only after a pull-to-refresh.
		b.state.record("13800000001", "score_use", "score", "50", "ordername", ex, "remark", "兑换5元优惠券");
		float y = list.getChildAt(list.getHeaderViewsCount()).getTop() + 5; // pull down from the row
		// Synthetic drag: a DOWN, ten MOVEs each 30 px lower, then an UP, 10 ms apart. Math.min
		// keeps the UP at i=11 on the same 300 px offset as i=10.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 11; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 10, y + Math.min(i, 10) * 30, 0));
		}
		TestSupport.waitFor(() -> rows(list) == 2); // refreshed, and no row opened
		// Idles one more second, so a row click delivered late by the drag would have started an
		// activity before the null check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(m).getNextStartedActivity());
		// An item click on the first data row opens the exchange detail, which shows the title
		// stored on the seeded exchange.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		JifenDuihuanDetailActivity d = Robolectric.buildActivity(JifenDuihuanDetailActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
		assertEquals("5元优惠券", ((TextView) d.findViewById(R.id.shangping_ming_val)).getText().toString());
	}

	@Test
	public void showsIncomeAndSpending() {
		// The balance record screen loads two seed entries, with a system gift listed first.
		RechargeRecordActivity r = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
		final XListView list = (XListView) r.findViewById(R.id.listview);
		TestSupport.waitFor(() -> rows(list) == 2);
		assertEquals("系统赠送", text(list, 0, R.id.title).getText().toString());
		// seltime_tab1 switches the list to spending, where one entry of -25.00 remains.
		r.findViewById(R.id.seltime_tab1).performClick();
		TestSupport.waitFor(() -> rows(list) == 1 && "-25.00".equals(text(list, 0, R.id.score).getText().toString()));

		b.stop(); // no server: the failed load still ends the list's refresh
		// A second screen built after the stop, so its first load fails.
		RechargeRecordActivity down = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
		TextView refreshed = (TextView) down.findViewById(R.id.xlistview_header_time);
		// xlistview_header_time stays empty until the list's refresh ends, so any text there
		// proves that the failed load ended it.
		TestSupport.waitFor(() -> refreshed.getText().length() > 0);
	}
}
