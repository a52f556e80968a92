/*
 * Keeps the banner's row of dots in step with the page the ViewPager shows. HomeFragment builds
 * the dots and resets bannerIndex whenever it loads adverts, and this listener moves the focused
 * dot on each page selection. Scroll events are ignored.
 */
package com.ixvetor.rookie.app.ui.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.ixvetor.takeout.R;

/**
 * Keeps the banner dots in step with the selected advert.
 */
final class BannerPageChange implements OnPageChangeListener {
	final HomeFragment fragment;

	BannerPageChange(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageSelected(int index) {
		// The old dot at bannerIndex is cleared before the new one is focused; bannerIndex is then
		// updated so the next selection knows which dot to clear. Example: moving from page 0 to 2
		// unfocuses dot 0 and focuses dot 2.
		fragment.bannerDots.getChildAt(fragment.bannerIndex).findViewById(R.id.ad_item_v).setBackgroundResource(R.drawable.guidedot_normal);
		fragment.bannerDots.getChildAt(index).findViewById(R.id.ad_item_v).setBackgroundResource(R.drawable.guidedot_focused);
		fragment.bannerIndex = index;
	}
}
