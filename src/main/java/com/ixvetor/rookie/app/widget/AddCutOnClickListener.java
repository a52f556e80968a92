/*
 * Callback from WidgetGouWucheYouhuiItemPart after every count change, including the reset to 0 in
 * initData, so the owner can show or hide add/cut buttons for that part.
 */
package com.ixvetor.rookie.app.widget;

/**
 * Told by a combo part each time its count changes, to show or hide its add/cut buttons.
 */
public interface AddCutOnClickListener {
	void visibleCutBtn(WidgetGouWucheYouhuiItemPart part, int count);
}
