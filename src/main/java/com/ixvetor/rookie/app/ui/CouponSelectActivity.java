/*
 * Screen that loads the user's coupons with CouponLoader and lists them through one of two
 * adapters. The "look" extra of the starting intent picks the mode: true gives a plain
 * CouponListAdapter and the viewing title, false a CouponSelectAdapter whose items are pre-marked
 * against the coupon stored in AppContext. Loader callbacks go to the nested CouponLoadListener,
 * which reads look, appContext, listView and emptyText from the activity, so those fields are all
 * assigned before requestCoupons is called.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.CouponListAdapter;
import com.ixvetor.rookie.app.adapter.CouponSelectAdapter;
import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.rookie.app.network.CouponListener;
import com.ixvetor.rookie.app.network.CouponLoader;
import com.ixvetor.takeout.R;

import java.util.List;

/**
 * 选择优惠券: the user's coupons; a tap selects one for the cart and closes this screen.
 * With "look" = true (我的优惠券) it only lists them.
 */
public class CouponSelectActivity extends Activity {

	ListView listView;
	TextView emptyText;
	AppContext appContext;
	boolean look;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_select);
		appContext = (AppContext) getApplicationContext();
		// Defaults to false, so an intent without the extra opens selection mode.
		look = getIntent().getBooleanExtra("look", false);
		((TextView) findViewById(R.id.header_title)).setText(look ? "我的优惠券" : "选择优惠券");
		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.list);
		emptyText = (TextView) findViewById(R.id.empty_txt);
		CouponLoader loader = new CouponLoader(this);
		// The listener is attached before the request starts; it reads the fields assigned above.
		loader.setListener(new CouponLoadListener(this));
		loader.requestCoupons();
	}

	/**
	 * Shows the coupons, the one already chosen marked.
	 */
	static final class CouponLoadListener implements CouponListener {
		final CouponSelectActivity activity;

		CouponLoadListener(CouponSelectActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(List<YouHuiQuanEntity> coupons) {
			if (activity.look) {
				activity.listView.setAdapter(new CouponListAdapter(activity, coupons));
				return;
			}
			// The id of the coupon already chosen in AppContext; each coupon whose id equals it is
			// marked, every other one unmarked.
			String selected = activity.appContext.getSelectedCoupon().getId();
			for (YouHuiQuanEntity coupon : coupons) {
				coupon.setSelcted(coupon.getId().equals(selected));
			}
			// In selection mode an empty result list also brings up the empty text.
			activity.emptyText.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
			activity.listView.setAdapter(new CouponSelectAdapter(activity, coupons));
		}

		@Override
		public void onEmpty() {
			// No coupons and a failed load look the same to the user: both show the empty text.
			activity.emptyText.setVisibility(View.VISIBLE);
		}

		@Override
		public void onFailed() {
			activity.emptyText.setVisibility(View.VISIBLE);
		}
	}
}
