/*
 * Opens LoadUrlActivity with the dish name as the "title" extra and its detail picture address as
 * the "url" extra, the same two keys IntroClickListener uses for its page.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * "详情": the dish's detail page in LoadUrlActivity.
 */
final class HotFoodDetailListener implements View.OnClickListener {
	final HotFoodBuyActivity activity;

	HotFoodDetailListener(HotFoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoadUrlActivity.class);
		intent.putExtra("title", activity.order.getName());
		intent.putExtra("url", activity.order.getDetailPicUrl());
		activity.startActivity(intent);
	}
}
