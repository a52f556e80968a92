/*
 * Receives the coupon request outcome, one of these calls per reply when a listener is set.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;

import java.util.List;

public interface CouponListener {
	void onSuccess(List<YouHuiQuanEntity> coupons);

	void onEmpty();

	void onFailed();
}
