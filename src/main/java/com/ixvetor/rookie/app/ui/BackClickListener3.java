package com.ixvetor.rookie.app.ui;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
	final AllOrderActivity activity;

	BackClickListener3(AllOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
