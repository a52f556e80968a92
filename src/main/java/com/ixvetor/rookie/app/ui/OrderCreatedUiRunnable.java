/*
 * Dismisses ToastUtil's loading indicator first and then shows a toast on the activity.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * UI part of onOrderCreated.
 */
final class OrderCreatedUiRunnable implements Runnable {
	final JieSuanZhongXinActivity activity;

	OrderCreatedUiRunnable(JieSuanZhongXinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ToastUtil.dismissLoading();
		ToastUtil.show(activity, "下单成功", 1000);
	}
}
