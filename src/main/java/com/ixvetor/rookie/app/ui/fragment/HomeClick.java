/*
 * Handles every tap on the home tab with one listener. The tapped view's tag decides the action:
 * an advert opens its detail screen, a middle block opens its URL, and a dish opens the buy
 * screen. Untagged views fall back to the view id for the all-categories link. Anything else is
 * treated as the load-error retry, which either reloads the shop or sends the user to pick a
 * position.
 */
package com.ixvetor.rookie.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixvetor.rookie.app.bean.AdvEntity;
import com.ixvetor.rookie.app.bean.MidTypeInfo;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.ui.HotFoodBuyActivity;
import com.ixvetor.rookie.app.ui.HuoDongDetailActivity;
import com.ixvetor.rookie.app.ui.LoadUrlActivity;
import com.ixvetor.rookie.app.ui.QuanbuFenleiActivity;
import com.ixvetor.rookie.app.ui.SelPositionActivity;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.takeout.R;

/**
 * Taps on the home tab: advert, middle block, dish (by the row's tag), all categories, retry.
 */
final class HomeClick implements View.OnClickListener {
	final HomeFragment fragment;

	HomeClick(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The tag type is checked before the view id, so a tagged view never reaches the id or
		// retry branches.
		Object tag = v.getTag();
		Intent intent;
		if (tag instanceof AdvEntity) {
			intent = new Intent(fragment.getActivity(), HuoDongDetailActivity.class);
			intent.putExtra("info", (AdvEntity) tag);
		} else if (tag instanceof MidTypeInfo) {
			intent = new Intent(fragment.getActivity(), LoadUrlActivity.class);
			intent.putExtra("title", ((MidTypeInfo) tag).getTitle());
			intent.putExtra("url", ((MidTypeInfo) tag).getUrl());
		} else if (tag instanceof OrderEntity) {
			intent = new Intent(fragment.getActivity(), HotFoodBuyActivity.class);
			intent.putExtra("info", (OrderEntity) tag);
		} else if (v.getId() == R.id.tv_all_types) {
			intent = new Intent(fragment.getActivity(), QuanbuFenleiActivity.class);
		} else if (StringUtils.isEmpty(fragment.appContext.shopId)) {
			// Retry without a shop: let the user pick the position again.
			intent = new Intent(fragment.getActivity(), SelPositionActivity.class);
		} else {
			// The error is hidden first, so if the load fails again onKitchenFailed shows it anew;
			// the load itself copies appContext.shopId into the fragment.
			fragment.hideLoadError();
			fragment.loadShopData();
			return;
		}
		fragment.startActivity(intent);
	}
}
