/*
 * Shows the account tab. It shows either a login entry or the logged-in user's name, level,
 * balance, points, coupon count and avatar, refreshed each time the tab becomes visible. Row taps
 * go to AccountClick, which reads appContext from this fragment. A tap on the avatar starts a
 * picture pick. The result is copied to a local file and uploaded. A new login request then
 * fetches the new avatar URL and calls refreshLoginState.
 */
package com.ixvetor.rookie.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.UserEntity;
import com.ixvetor.rookie.app.network.HeaderImageUploader;
import com.ixvetor.rookie.app.network.LoginRequest;
import com.ixvetor.rookie.app.util.StorageUtils;
import com.ixvetor.rookie.app.widget.WidgetCircleImageView;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.ixvetor.takeout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 我的: login entry or the user's account summary, and the rows to the account screens.
 */
public class AccountFragment extends Fragment implements View.OnClickListener {

	/**
	 * Every id here must exist in fragment_account, or the findViewById(...).setOnClickListener
	 * loop in onCreateView throws. Each id must also be handled in AccountClick's switch, or it
	 * opens the about screen.
	 */
	private static final int[] ROW_IDS = { R.id.btn_login, R.id.tv_coupon, R.id.row_orders,
			R.id.row_address, R.id.row_reviews, R.id.row_points, R.id.row_records, R.id.row_phone,
			R.id.row_about };

	/**
	 * Package-private so that AccountClick can check isLogin; it is set in onCreateView and is
	 * null before that.
	 */
	AppContext appContext;
	private View loginBtn;
	private View userInfo;
	private TextView userName;
	private TextView level;
	private TextView balance;
	private TextView score;
	private TextView coupon;
	private WidgetCircleImageView avatar;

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
		avatar = (WidgetCircleImageView) view.findViewById(R.id.iv_avatar);
		// The avatar uses this fragment as its listener, which starts the upload flow, while all
		// rows share one AccountClick.
		avatar.setOnClickListener(this);
		AccountClick click = new AccountClick(this);
		for (int id : ROW_IDS) {
			view.findViewById(id).setOnClickListener(click);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Login can change on another screen (for example LoginActivity opened from a row), so the
		// state is redrawn on every resume.
		refreshLoginState();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hide and show through fragment transactions do not call onResume, so showing the tab
		// again also redraws it.
		if (!hidden) {
			refreshLoginState();
		}
	}

	/**
	 * Shows the login entry when logged out, the user's summary when logged in.
	 */
	public void refreshLoginState() {
		// loginBtn is null until onCreateView has run. This guard lets callers invoke the method
		// before the view exists.
		if (loginBtn == null) {
			return;
		}
		UserEntity user = appContext.getUserEntity();
		// Both a login flag and a user entity are required; if either is absent the logged-out
		// layout is shown, with only a plain coupon label.
		if (!appContext.isLogin() || user == null) {
			loginBtn.setVisibility(View.VISIBLE);
			userInfo.setVisibility(View.GONE);
			coupon.setText("我的优惠券");
			return;
		}
		loginBtn.setVisibility(View.GONE);
		userInfo.setVisibility(View.VISIBLE);
		userName.setText(user.getUsername());
		level.setText("等级: " + user.getLevel());
		balance.setText("余额: " + user.getBalance() + "元");
		score.setText("积分: " + user.getScore());
		// Example: couponnum 3 gives "我的优惠券  3张".
		coupon.setText("我的优惠券  " + user.getCouponnum() + "张");
		// A new xUtils BitmapUtils is created for each refresh. Its callback hands the bitmap to
		// the circle view through setMap rather than relying on the default display.
		new com.lidroid.xutils.BitmapUtils(appContext).display(avatar, user.getHeaderimages(), new BitmapLoadCallBack<ImageView>() {
			@Override
			public void onLoadCompleted(ImageView view, String uri, Bitmap bitmap) {
				avatar.setMap(bitmap);
				avatar.invalidate();
			}

			@Override
			public void onLoadFailed(ImageView view, String uri) {
			}
		});
	}

	/** The avatar picks a picture to upload. */
	@Override
	public void onClick(View v) {
		// Any image type is accepted. The picked content returns to onActivityResult as
		// data.getData().
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
	}

	/** Copies the picked picture into the app dir, uploads it, then logs in again for the new avatar. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or an empty result leaves everything unchanged.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		final Activity activity = getActivity();
		// Fixed name, so every pick overwrites the previous copy in the app's files directory.
		File file = new File(StorageUtils.getAppDir(activity), "header.jpg");
		try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[4096];
			// Copies in 4096-byte chunks until read returns no more bytes; try-with-resources
			// closes both streams even when a read fails.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		} catch (IOException e) {
			// A failed copy ends the flow silently, with no upload and no re-login.
			return;
		}
		HeaderImageUploader uploader = new HeaderImageUploader(activity);
		// The upload callback moves to the UI thread before it builds the login request. The
		// re-login with the stored name and password brings back a user entity holding the new
		// avatar URL.
		uploader.setListener(() -> activity.runOnUiThread(() -> {
			LoginRequest login = new LoginRequest(activity);
			// After the login completes, the summary and avatar are redrawn from the refreshed
			// user entity.
			login.setListener(this::refreshLoginState);
			login.login(appContext.getLoginName(), appContext.loginPwd);
		}));
		uploader.upload(file);
	}
}
