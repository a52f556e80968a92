/*
 * Handles pull-to-refresh on the dish list by reloading the categories of the current shop and
 * scheduling the spinner's stop.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.widget.XListView;

/**
 * Pull to refresh on the dish list: reload the menu, stop the spinner a second later.
 */
final class YulanRefreshListener implements XListView.IXListViewListener {
	final QuanbuFenleiActivity activity;

	YulanRefreshListener(QuanbuFenleiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadCategories(activity.appContext.shopId);
		QuanbuFenleiActivity.postDelayTask(activity);
	}

	/**
	 * Left empty, so pulling up for more loads nothing.
	 */
	@Override
	public void onLoadMore() {
	}
}
