/*
 * Caches the views of a selectable coupon row, including the radio image that CouponSelectAdapter
 * redraws from the coupon's selected flag.
 */
package com.ixvetor.rookie.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 优惠券ViewHolder
 * 
 */
public final class CouponSelectViewHolder {
	public TextView titleView;
	public TextView priceView;
	public TextView timeView;
	public ImageView radioView;
	public TextView minMoneyView;
	final CouponSelectAdapter adapter;

	public CouponSelectViewHolder(CouponSelectAdapter couponSelectAdapter) {
		adapter = couponSelectAdapter;
	}
}
