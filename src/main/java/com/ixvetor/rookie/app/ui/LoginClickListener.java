/*
 * Starts LoginActivity from the cart screen with a plain intent carrying no extras; the cart
 * screen stays below it.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * "登录" in the logged-out empty cart.
 */
final class LoginClickListener implements View.OnClickListener {
	final GouWuCheActivity activity;

	LoginClickListener(GouWuCheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}
}
