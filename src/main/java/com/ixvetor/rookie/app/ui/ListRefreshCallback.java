/*
 * Drives paging of PinjiaGuanliActivity's list through loadEvaluations: a refresh sets needReload
 * and passes an empty id, load-more clears it and passes the id of the last item held, both
 * keeping the chosen timeType.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.WeiPingjiaOrderEntity;
import com.ixvetor.rookie.app.widget.XListView;

/**
 * Pull reloads the first page; load-more asks for the page after the last item shown.
 */
final class ListRefreshCallback implements XListView.IXListViewListener {
	final PinjiaGuanliActivity activity;

	ListRefreshCallback(PinjiaGuanliActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.needReload = true;
		activity.loadEvaluations("", activity.timeType, false);
	}

	@Override
	public final void onLoadMore() {
		// With no items there is no last id, so load-more falls back to a refresh.
		if (activity.items.isEmpty()) {
			onRefresh();
			return;
		}
		activity.needReload = false;
		// Items are cast to WeiPingjiaOrderEntity, so the list must hold only that type.
		WeiPingjiaOrderEntity last = (WeiPingjiaOrderEntity) activity.items.get(activity.items.size() - 1);
		activity.loadEvaluations(last.getId(), activity.timeType, false);
	}
}
