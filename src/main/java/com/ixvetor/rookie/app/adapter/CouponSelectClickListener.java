/*
 * Handles a tap on a coupon row. If the cart total reaches the coupon's minimum spend, this coupon
 * becomes the only selected one, is recorded in the app, the list is refreshed and the host
 * activity is finished. Otherwise a toast is shown and nothing changes.
 */
package com.ixvetor.rookie.app.adapter;

import android.app.Activity;
import android.view.View;

import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.rookie.app.util.ToastUtil;

import java.math.BigDecimal;
import java.util.Iterator;

final class CouponSelectClickListener implements View.OnClickListener {
	private final YouHuiQuanEntity coupon;
	final CouponSelectAdapter adapter;

	CouponSelectClickListener(CouponSelectAdapter couponSelectAdapter, YouHuiQuanEntity coupon) {
		adapter = couponSelectAdapter;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View v) {
		// Example: a minimum of 20 passes with a cart total of 25, and an equal total also passes;
		// a total of 15 shows the toast instead.
		if (new BigDecimal(coupon.getMin_money()).compareTo(adapter.app.getCartTotal()) <= 0) {
			// 取消其他的
			for (Iterator iterator = adapter.coupons.iterator(); iterator.hasNext();) {
				YouHuiQuanEntity other = (YouHuiQuanEntity) iterator.next();
				other.setSelcted(false);
			}
			coupon.setSelcted(true);
			adapter.app.setSelectedCoupon(coupon);
			adapter.notifyDataSetChanged();
			((Activity) adapter.context).finish();
		} else {
			ToastUtil.show(adapter.context, "没有达到该优惠券使用的最低额度", 1000);
		}
	}
}
