/*
 * Handles the reply to an address save. On success it shows a toast and closes the edit screen.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.ApiListener;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Address saved: back to the list, which reloads on resume.
 */
final class SaveAddressCallback implements ApiListener {
	final EditAddressActivity activity;

	SaveAddressCallback(EditAddressActivity activity) {
		this.activity = activity;
	}

	/**
	 * Nothing happens on error, so the edit screen stays open with its input kept.
	 */
	@Override
	public final void onError() {
	}

	@Override
	public final void onSuccess(String json) {
		ToastUtil.show(activity, "保存成功", 2000);
		activity.finish();
	}

	@Override
	public final void onData(String str) {
	}
}
