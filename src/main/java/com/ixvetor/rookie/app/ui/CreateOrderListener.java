/*
 * Callback of the order-creation action on the checkout screen, passing both outcomes to static
 * helpers of JieSuanZhongXinActivity.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.ActionCallback;

/**
 * The order was created: paid by balance → its detail; handed to Alipay / WeChat → back on the
 * checkout, onResume opens the pay result prompt.
 */
final class CreateOrderListener implements ActionCallback {
	final JieSuanZhongXinActivity activity;

	CreateOrderListener(JieSuanZhongXinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		JieSuanZhongXinActivity.onOrderCreated(activity);
	}

	@Override
	public void onCancel() {
		// On cancel, repayNeeded is set in AppContext before the order is marked done, so code
		// reading the flag afterwards sees it.
		activity.appContext.repayNeeded = true;
		JieSuanZhongXinActivity.markOrderDone(activity);
	}
}
