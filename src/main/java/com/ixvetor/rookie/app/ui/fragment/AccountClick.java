package com.ixvetor.rookie.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixvetor.rookie.app.ui.AboutActivity;
import com.ixvetor.rookie.app.ui.AllOrderActivity;
import com.ixvetor.rookie.app.ui.JifenShangcheActivity;
import com.ixvetor.rookie.app.ui.LoginActivity;
import com.ixvetor.rookie.app.ui.ManageAddressActivity;
import com.ixvetor.rookie.app.ui.PinjiaGuanliActivity;
import com.ixvetor.rookie.app.ui.RechargeRecordActivity;
import com.ixvetor.rookie.app.ui.XiugaiBandingShouji;
import com.ixvetor.takeout.R;

/**
 * Rows of the account tab; each opens its screen.
 */
final class AccountClick implements View.OnClickListener {
	final AccountFragment fragment;

	AccountClick(AccountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Class<?> target;
		switch (v.getId()) {
		case R.id.btn_login:
			Intent login = new Intent(fragment.getActivity(), LoginActivity.class);
			login.putExtra("info", true);
			fragment.startActivity(login);
			return;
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
		default:
			target = AboutActivity.class;
			break;
		}
		fragment.startActivity(new Intent(fragment.getActivity(), target));
	}
}
