/*
 * Stores the category list, marks the selected category, and feeds the type adapter all categories
 * and the dish adapter that category's data; onEmpty and onFailed change nothing.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.CategoryItem;
import com.ixvetor.rookie.app.network.PreviewMenuListener;

import java.util.List;

/**
 * The menu arrived: show the categories and the dishes of the selected one.
 */
final class PreviewMenuCallback implements PreviewMenuListener {
	final QuanbuFenleiActivity activity;

	PreviewMenuCallback(QuanbuFenleiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<CategoryItem> list) {
		activity.categories = list;
		// An empty list clears both adapters, the dish adapter through an empty JSON array string.
		if (list.isEmpty()) {
			activity.typeAdapter.setItems(list);
			activity.yulanAdapter.setCategoryData("[]");
			return;
		}
		// An index past the end falls back to the first category; for example index 4 with 3
		// categories becomes 0.
		if (activity.selectedIndex >= list.size()) {
			activity.selectedIndex = 0;
		}
		list.get(activity.selectedIndex).setSelected(true);
		activity.typeAdapter.setItems(list);
		activity.yulanAdapter.setCategoryData(list.get(activity.selectedIndex).getData());
	}

	@Override
	public void onEmpty() {
	}

	@Override
	public void onFailed() {
	}
}
