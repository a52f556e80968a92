/*
 * Commit button of the phone-recharge exchange dialog.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Exchanges a phone-recharge item for the number in the dialog.
 */
final class ExchangeCommitListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;

	ExchangeCommitListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String phone = activity.phoneEdit.getText().toString().trim();
		// The number is checked after trimming; an invalid one shows a toast and nothing is sent.
		if (!StringUtils.isPhoneNumber(phone)) {
			ToastUtil.show(activity, "请输入正确的手机号码", 2000);
			return;
		}
		// Only the phone argument is filled; account, area and server stay empty for this type.
		JifenDuihuanWuDetailActivity.exchange(activity, activity.recommendEntity.getId(), phone, "", "", "");
	}
}
