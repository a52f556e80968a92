package com.ixvetor.rookie.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.UserEntity;
import com.ixvetor.takeout.R;

/**
 * 我的: login entry or the user's account summary, and the rows to the account screens.
 */
public class AccountFragment extends Fragment {

	private static final int[] ROW_IDS = { R.id.btn_login, R.id.row_orders, R.id.row_address,
			R.id.row_reviews, R.id.row_points, R.id.row_records, R.id.row_phone, R.id.row_about };

	private AppContext appContext;
	private View loginBtn;
	private View userInfo;
	private TextView userName;
	private TextView level;
	private TextView balance;
	private TextView score;
	private TextView coupon;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		appContext = (AppContext) getActivity().getApplicationContext();
		View view = inflater.inflate(R.layout.fragment_account, container, false);
		loginBtn = view.findViewById(R.id.btn_login);
		userInfo = view.findViewById(R.id.ll_user_info);
		userName = (TextView) view.findViewById(R.id.tv_username);
		level = (TextView) view.findViewById(R.id.tv_level);
		balance = (TextView) view.findViewById(R.id.tv_balance);
		score = (TextView) view.findViewById(R.id.tv_score);
		coupon = (TextView) view.findViewById(R.id.tv_coupon);
		AccountClick click = new AccountClick(this);
		for (int id : ROW_IDS) {
			view.findViewById(id).setOnClickListener(click);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshLoginState();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refreshLoginState();
		}
	}

	/**
	 * Shows the login entry when logged out, the user's summary when logged in.
	 */
	public void refreshLoginState() {
		if (loginBtn == null) {
			return;
		}
		UserEntity user = appContext.getUserEntity();
		if (!appContext.isLogin() || user == null) {
			loginBtn.setVisibility(View.VISIBLE);
			userInfo.setVisibility(View.GONE);
			return;
		}
		loginBtn.setVisibility(View.GONE);
		userInfo.setVisibility(View.VISIBLE);
		userName.setText(user.getUsername());
		level.setText("等级: " + user.getLevel());
		balance.setText("余额: " + user.getBalance() + "元");
		score.setText("积分: " + user.getScore());
		coupon.setText("优惠券: " + user.getCouponnum() + "张");
	}
}
