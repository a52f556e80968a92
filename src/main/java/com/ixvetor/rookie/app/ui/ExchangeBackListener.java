/*
 * Back button of the phone-recharge exchange dialog: dismisses the dialog only, leaving the detail
 * screen open.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;


final class ExchangeBackListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;

	ExchangeBackListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.exchangeDialog.dismiss();
	}
}
