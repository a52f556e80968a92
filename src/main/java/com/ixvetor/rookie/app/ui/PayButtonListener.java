/*
 * Checks in order that the cart has items, an address is chosen and the shop is open; the first
 * failing check shows a toast and stops.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * "确认付款": create the order with the chosen pay type, send time and remark.
 */
final class PayButtonListener implements View.OnClickListener {
	final JieSuanZhongXinActivity activity;

	PayButtonListener(JieSuanZhongXinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appContext.getCartList().isEmpty()) {
			ToastUtil.show(activity, "购物车为空", 1000);
			return;
		}
		if (activity.appContext.getSelectedAddress() == null) {
			ToastUtil.show(activity, "请选择收货地址", 1000);
			return;
		}
		if (!activity.appContext.shopOpen) {
			ToastUtil.show(activity, "休息中", 1000);
			return;
		}
		// Only after all three checks pass is createOrder called, with the pay mode from
		// getPayMode, the send time from sendTimeWidget and the remark as typed.
		JieSuanZhongXinActivity.createOrder(activity, JieSuanZhongXinActivity.getPayMode(activity),
				activity.sendTimeWidget.getSendTime(), activity.remarkEdit.getText().toString());
	}
}
