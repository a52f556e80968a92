/*
 * Keeps the guide pager's dot row in step with the selected page. The previous dot gets the normal
 * drawable and the new one gets the focused drawable.
 */
package com.ixvetor.rookie.app.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.ixvetor.takeout.R;

final class GuidePageChangeListener implements OnPageChangeListener {
    final SplashActivity activity;

    GuidePageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int index) {
        // pageIndex must still hold the old page here. It is overwritten only after both dots are
        // repainted, so moving from page 0 to 2 unfocuses dot 0 and then focuses dot 2.
        this.activity.dotsLayout.getChildAt(this.activity.pageIndex).findViewById(R.id.ad_item_v).setBackgroundResource(R.drawable.guidedot_normal);
        this.activity.dotsLayout.getChildAt(index).findViewById(R.id.ad_item_v).setBackgroundResource(R.drawable.guidedot_focused);
        this.activity.pageIndex = index;
    }
}
