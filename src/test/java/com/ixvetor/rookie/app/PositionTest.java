/*
 * Exercises SelPositionActivity under Robolectric: choosing a city from its list, searching places
 * in that city, and what picking a result or the current-location row does to AppContext or to the
 * next Intent. setUp only starts a fresh backend replacement, and no position has been stored, so
 * the picker starts without one. The search helper types into the input box and presses the search
 * button; tests then wait for the result list's adapter to appear before reading PoiItem results
 * from it.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ixvetor.rookie.app.ui.EditAddressActivity;
import com.ixvetor.rookie.app.ui.SelPositionActivity;
import com.ixvetor.takeout.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Position picker: city list, search in the picked city, choosing a result. */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {
	private AppContext app;

	@Before
	public void setUp() {
		// The returned Backend is not kept; starting it is what lets the app's requests get
		// answers.
		TestSupport.backend();
		app = (AppContext) RuntimeEnvironment.getApplication();
	}

	private static ListView list(SelPositionActivity a, int id) {
		return (ListView) a.findViewById(id);
	}

	private static void search(SelPositionActivity a, String text) {
		((AutoCompleteTextView) a.findViewById(R.id.et_input_content)).setText(text);
		a.findViewById(R.id.btn_search).performClick();
	}

	@Test
	public void pickCitySearchAndChoose() {
		final SelPositionActivity a = Robolectric.buildActivity(SelPositionActivity.class).setup().get();
		final ListView cities = list(a, R.id.lv_cityresults);
		// The city list fills asynchronously, and its adapter stays null until then.
		TestSupport.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 4);
		// hot cities first, then the letter groups: 上海 is the second hot city
		cities.performItemClick(null, 1, 1);
		// Picking a city updates both AppContext and the header title.
		assertEquals("上海", app.getCurrentCity());
		assertEquals("上海", ((TextView) a.findViewById(R.id.tv_header_title)).getText().toString());
		search(a, "广场");
		final ListView pois = list(a, R.id.lv_positions);
		TestSupport.waitFor(() -> pois.getAdapter() != null);
		assertTrue(pois.getAdapter().getCount() > 0);
		// The first result belongs to the picked city, so the search ran in 上海.
		PoiItem first = (PoiItem) pois.getAdapter().getItem(0);
		assertEquals("上海", first.getCityName());
		// no position stored yet (locating failed): the tap must not crash
		pois.performItemClick(null, 0, 0);
		// Choosing a result closes the picker, stores the place title as the position's address
		// and sets positionChanged.
		assertTrue(a.isFinishing());
		assertEquals(first.getTitle(), app.getPosition().getAddress());
		assertTrue(app.positionChanged);
	}

	@Test
	public void noResultClosesTheProgress() {
		// A city is set before the picker opens.
		app.setCurrentCity("北京");
		final SelPositionActivity a = Robolectric.buildActivity(SelPositionActivity.class).setup().get();
		// An empty query only shows the prompt toast.
		search(a, "");
		assertEquals("请输入要搜索的区域", ShadowToast.getTextOfLatestToast());
		search(a, "没有这个地方");
		// A query with no match shows the no_result text, and the search's progress dialog must
		// also be dismissed by then.
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.no_result)));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void currentLocationLocatesAgain() {
		// needLocate starts false, so the assert proves that tapping the current-location row set
		// it.
		app.needLocate = false;
		SelPositionActivity a = Robolectric.buildActivity(SelPositionActivity.class).setup().get();
		a.findViewById(R.id.rl_localnow).performClick();
		assertTrue(app.needLocate && a.isFinishing());
	}

	@Test
	public void addressEditorGetsThePoi() {
		app.setCurrentCity("北京");
		// With isEditAddressEnter, the picked place goes to EditAddressActivity as the info extra.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), SelPositionActivity.class).putExtra("isEditAddressEnter", true);
		final SelPositionActivity a = Robolectric.buildActivity(SelPositionActivity.class, i).setup().get();
		search(a, "天安门");
		final ListView pois = list(a, R.id.lv_positions);
		TestSupport.waitFor(() -> pois.getAdapter() != null);
		pois.performItemClick(null, 0, 0);
		Intent back = shadowOf(a).getNextStartedActivity();
		assertEquals(EditAddressActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("天安门广场", ((PoiItem) back.getParcelableExtra("info")).getTitle());
	}
}
