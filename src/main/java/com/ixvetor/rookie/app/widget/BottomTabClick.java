/*
 * Selects the tab at a fixed index of a WidgetBottomLay; one instance is created per tab in
 * initUi.
 */
package com.ixvetor.rookie.app.widget;

import android.view.View;

/**
 * A tap on one tab of the bottom bar selects it.
 */
final class BottomTabClick implements View.OnClickListener {
	final WidgetBottomLay bar;
	private final int index;

	BottomTabClick(WidgetBottomLay bar, int index) {
		this.bar = bar;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// Goes through setCurrentTab, so a tap redraws the colours and notifies the listener even
		// when the tab is already selected.
		bar.setCurrentTab(index);
	}
}
