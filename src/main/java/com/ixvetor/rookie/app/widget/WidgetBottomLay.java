/*
 * Draws the main screen's four-tab bar from widget_bottom_lay. Each tab's text comes from
 * BaseActivity.pageTitles by position and gets its own BottomTabClick. A tap and a call to
 * setCurrentTab take the same path: record the index, recolour all tabs, then tell the listener.
 * The badge view shows the cart count.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.ui.BaseActivity;
import com.ixvetor.takeout.R;

/**
 * Bottom bar of the main screen: four tabs named by BaseActivity.pageTitles and a cart badge on
 * tab 2.
 */
public class WidgetBottomLay extends LinearLayout {

	public interface TabChangeListener {
		void tabChange(int tabIndex);
	}

	/**
	 * Array position is the tab index, so pageTitles must hold at least four entries in the same
	 * order.
	 */
	private static final int[] TAB_IDS = { R.id.tab_0, R.id.tab_1, R.id.tab_2, R.id.tab_3 };

	private final TextView[] tabs = new TextView[TAB_IDS.length];
	private TextView badge;
	private TabChangeListener listener;
	/**
	 * -1 means no tab is selected, so every tab starts with the off colour until setCurrentTab
	 * runs.
	 */
	private int currentTab = -1;

	public WidgetBottomLay(Context context) {
		super(context);
		initUi(context);
	}

	public WidgetBottomLay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUi(context);
	}

	private void initUi(Context context) {
		setOrientation(HORIZONTAL);
		setBackgroundColor(Color.WHITE);
		LayoutInflater.from(context).inflate(R.layout.widget_bottom_lay, this);
		for (int i = 0; i < tabs.length; i++) {
			tabs[i] = (TextView) findViewById(TAB_IDS[i]);
			tabs[i].setText(BaseActivity.pageTitles[i]);
			tabs[i].setOnClickListener(new BottomTabClick(this, i));
		}
		badge = (TextView) findViewById(R.id.tv_tab_badge);
		// Paints the initial all-off colours; the listener is not told of any initial tab.
		showSelected();
	}

	public void setTabChangeListener(TabChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Marks the tab selected, then tells the listener.
	 */
	public void setCurrentTab(int index) {
		// The index is not range-checked. A value outside 0..3 leaves all tabs off but is still
		// passed to the listener.
		currentTab = index;
		showSelected();
		if (listener != null) {
			listener.tabChange(index);
		}
	}

	/**
	 * Cart badge on the cart tab; hidden at 0.
	 */
	public void setShopCount(int count) {
		// Example: count 2 shows "2"; count 0 or less hides the badge, though its text is still
		// set.
		badge.setText(String.valueOf(count));
		badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	private void showSelected() {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(getResources().getColor(
					i == currentTab ? R.color.main_tab_on : R.color.main_tab_off));
		}
	}
}
