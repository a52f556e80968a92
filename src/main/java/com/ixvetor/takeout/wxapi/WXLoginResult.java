/*
 * Turns the server login outcome into navigation for the WeChat callback screen. Every outcome
 * finishes that screen, so it never stays behind the next one.
 */
package com.ixvetor.takeout.wxapi;

import android.content.Intent;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.bean.MainTabState;
import com.ixvetor.rookie.app.network.WeixinLoginListener;
import com.ixvetor.rookie.app.ui.LoginActivity;
import com.ixvetor.rookie.app.ui.WeiXinRegistActivity;

/**
 * Outcome of the WeChat login: a bound user is logged in and the account tab shown; an unbound
 * one goes on to bind a phone (WeiXinRegistActivity, "info" = openid).
 */
final class WXLoginResult implements WeixinLoginListener {
	final WXEntryActivity activity;

	WXLoginResult(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoggedIn() {
		MainTabState.tab = 3;
		// Closes the login screen as well, so it is not left on the back stack.
		ActivityHelper.finishActivity(LoginActivity.class);
		this.activity.finish();
	}

	@Override
	public final void onBindRequired(String openid) {
		Intent intent = new Intent(this.activity, WeiXinRegistActivity.class);
		intent.putExtra("info", openid);
		// The binding screen is started before finish, so it takes this screen's place.
		this.activity.startActivity(intent);
		this.activity.finish();
	}

	@Override
	public final void onLoginFailed() {
		this.activity.finish();
	}

	@Override
	public final void onNetworkError() {
		this.activity.finish();
	}
}
