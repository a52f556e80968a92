/*
 * Callback of the address delete request on the edit screen: a success toasts and closes the
 * screen, while errors and data callbacks do nothing, so a failed delete leaves the screen open.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.ApiListener;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Address deleted: back to the list, which reloads on resume.
 */
final class DeleteAddressCallback implements ApiListener {
	final EditAddressActivity activity;

	DeleteAddressCallback(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError() {
	}

	@Override
	public final void onSuccess(String json) {
		ToastUtil.show(activity, "删除成功", 2000);
		activity.finish();
	}

	@Override
	public final void onData(String str) {
	}
}
