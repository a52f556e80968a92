/*
 * Marks the balance as the chosen payment option by giving only its radio the selected picture.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.takeout.R;

/**
 * Pay by balance.
 */
final class YueRadioListener implements View.OnClickListener {
	final JieSuanZhongXinActivity activity;

	YueRadioListener(JieSuanZhongXinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.yueRadio.setRadioBtnPic(R.drawable.radio_selected);
		activity.zhifubaoRadio.setRadioBtnPic(R.drawable.radio);
		activity.weixinRadio.setRadioBtnPic(R.drawable.radio);
	}
}
