/*
 * Merges a page of orders into AllOrderActivity.orders: firstLoad marks that the old list must be
 * cleared before the page is added, and it is reset once a page with orders arrives.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.bean.AllOrderEntity;
import com.ixvetor.rookie.app.network.OrderLoadListener;

import java.util.List;

final class OrderLoadCallback implements OrderLoadListener {
	final AllOrderActivity activity;

	OrderLoadCallback(AllOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(List<AllOrderEntity> list) {
		if (activity.firstLoad) {
			activity.orders.clear();
			activity.firstLoad = false;
		}
		activity.orders.addAll(list);
		activity.adapter.setData(activity.orders);
		activity.emptyLayout.setVisibility(View.GONE);
		activity.onLoadComplete();
	}

	@Override
	public final void onEmpty() {
		// An empty or failed reply clears the list and shows the empty layout only on a first
		// load, and firstLoad stays true; during paging the current rows stay.
		if (activity.firstLoad) {
			activity.orders.clear();
			activity.adapter.setData(activity.orders);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
		activity.onLoadComplete();
	}

	@Override
	public final void onFailed() {
		onEmpty();
	}
}
