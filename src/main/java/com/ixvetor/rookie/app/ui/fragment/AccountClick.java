/*
 * Turns a tap on an account-tab row into an activity start. The view id picks the target screen,
 * and the fragment's AppContext login state may replace it with the login screen. A single boolean
 * extra is attached before the fragment starts the screen. One instance is shared by every row
 * that AccountFragment registers from ROW_IDS.
 */
package com.ixvetor.rookie.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixvetor.rookie.app.ui.AboutActivity;
import com.ixvetor.rookie.app.ui.AllOrderActivity;
import com.ixvetor.rookie.app.ui.CouponSelectActivity;
import com.ixvetor.rookie.app.ui.JifenShangcheActivity;
import com.ixvetor.rookie.app.ui.LoginActivity;
import com.ixvetor.rookie.app.ui.ManageAddressActivity;
import com.ixvetor.rookie.app.ui.PinjiaGuanliActivity;
import com.ixvetor.rookie.app.ui.RechargeRecordActivity;
import com.ixvetor.rookie.app.ui.XiugaiBandingShouji;
import com.ixvetor.takeout.R;

/**
 * Rows of the account tab; each opens its screen (the login first while logged out).
 */
final class AccountClick implements View.OnClickListener {
	/**
	 * Host fragment; it supplies appContext for the login check and serves as the context for the
	 * Intent and startActivity.
	 */
	final AccountFragment fragment;

	AccountClick(AccountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Class<?> target;
		// The cases must match the ids in AccountFragment.ROW_IDS; any id not listed falls through
		// to the default.
		switch (v.getId()) {
		case R.id.btn_login:
			target = LoginActivity.class;
			break;
		case R.id.tv_coupon:
			target = CouponSelectActivity.class;
			break;
		case R.id.row_orders:
			target = AllOrderActivity.class;
			break;
		case R.id.row_address:
			target = ManageAddressActivity.class;
			break;
		case R.id.row_reviews:
			target = PinjiaGuanliActivity.class;
			break;
		case R.id.row_points:
			target = JifenShangcheActivity.class;
			break;
		case R.id.row_records:
			target = RechargeRecordActivity.class;
			break;
		case R.id.row_phone:
			target = XiugaiBandingShouji.class;
			break;
		// row_about lands here, as does any unlisted id, so the about screen is the fallback
		// target.
		default:
			target = AboutActivity.class;
			break;
		}
		// the user's screens need a login first
		if (target != AboutActivity.class && !fragment.appContext.isLogin()) {
			target = LoginActivity.class;
		}
		Intent intent = new Intent(fragment.getActivity(), target);
		// The login screen gets the extra "info" and every other target gets "look", both set to
		// true. A logged-out tap on row_orders therefore opens LoginActivity with info=true.
		intent.putExtra(target == LoginActivity.class ? "info" : "look", true);
		fragment.startActivity(intent);
	}
}
