/*
 * Caches the four text views of a read-only coupon row, so CouponListAdapter looks them up only
 * when a row is inflated.
 */
package com.ixvetor.rookie.app.adapter;

import android.widget.TextView;

/**
 * 优惠券ViewHolder
 * 
 */
public final class CouponListViewHolder {
	public TextView titleView;
	public TextView priceView;
	public TextView timeView;
	public TextView minMoneyView;

	final CouponListAdapter adapter;

	public CouponListViewHolder(CouponListAdapter couponListAdapter) {
		adapter = couponListAdapter;
	}

}
