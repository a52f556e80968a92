/*
 * After a successful exchange, closes whichever exchange dialogs exist and logs in again with the
 * stored name and password.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.ExchangeListener;

/**
 * Exchange done (reported on the worker thread): the dialogs close and a fresh login brings the
 * new points.
 */
final class DuihuanExchangeListener implements ExchangeListener {
	final JifenDuihuanWuDetailActivity activity;

	DuihuanExchangeListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Either dialog may never have been created for this item's type, hence the null
				// checks.
				if (activity.exchangeDialog != null) {
					activity.exchangeDialog.dismiss();
				}
				if (activity.gameAreaDialog != null) {
					activity.gameAreaDialog.dismiss();
				}
				JifenDuihuanWuDetailActivity.login(activity, activity.appContext.getLoginName(), activity.appContext.loginPwd);
			}
		});
	}
}
