/*
 * Feeds pages of unrated orders into the review-management screen's list; every outcome ends in
 * show, which redraws and finishes the load.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.bean.WeiPingjiaOrderEntity;
import com.ixvetor.rookie.app.network.UnratedOrderListener;

import java.util.List;

/**
 * Unrated items loaded: a reload replaces the list, a load-more appends; a full page (10) allows
 * loading more.
 */
final class EvaluationLoadListener implements UnratedOrderListener {
	final PinjiaGuanliActivity activity;

	EvaluationLoadListener(PinjiaGuanliActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(List<WeiPingjiaOrderEntity> orders) {
		// needReload comes from the activity; when false the page is appended to the items already
		// there.
		if (activity.needReload) {
			activity.items.clear();
		}
		activity.items.addAll(orders);
		// E.g. a page of 10 keeps pull-to-load on, while a page of 7 turns it off as the last
		// page.
		activity.listView.setPullLoadEnable(orders.size() >= 10);
		show();
	}

	@Override
	public final void onEmpty() {
		if (activity.needReload) {
			activity.items.clear();
		}
		activity.listView.setPullLoadEnable(false);
		show();
	}

	@Override
	public final void onFailed() {
		// A failure keeps the items as they were but still redraws and ends the load.
		show();
	}

	private void show() {
		activity.adapter.setData(activity.items);
		activity.emptyLayout.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
		PinjiaGuanliActivity.finishLoad(activity);
	}
}
