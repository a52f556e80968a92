package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.ActionCallback;
import com.ixvetor.rookie.app.util.ActivityJumper;

/**
 * The order was created: paid by balance → its detail; after the Alipay answer → the pay result
 * prompt.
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
		JieSuanZhongXinActivity.markOrderDone(activity);
		// The Alipay answer arrives with this screen in front, so no onResume follows: show the
		// pay result now and close the checkout.
		ActivityJumper.start(activity, ZhifuChonggongTiShiActivity.class);
		activity.finish();
	}
}
