/*
 * Keeps exactly one category marked as selected and points the dish list at that category's data.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.adapter.CategoryAdapter;
import com.ixvetor.rookie.app.bean.CategoryItem;

/**
 * A category was tapped: mark it and show its dishes.
 */
final class CategorySelectCallback implements CategoryAdapter.SelectListener {
	final QuanbuFenleiActivity activity;

	CategorySelectCallback(QuanbuFenleiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int position) {
		activity.selectedIndex = position;
		// Every item is rewritten, not just the old and new one, so no stale mark survives.
		for (int i = 0; i < activity.categories.size(); i++) {
			((CategoryItem) activity.categories.get(i)).setSelected(i == position);
		}
		activity.typeAdapter.notifyDataSetChanged();
		// position must be a valid index into categories; the dish adapter receives that
		// category's own data list.
		activity.yulanAdapter.setCategoryData(((CategoryItem) activity.categories.get(position))
				.getData());
	}
}
