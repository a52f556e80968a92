/*
 * Marks Alipay as the chosen payment option by giving only its radio the selected picture.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.takeout.R;

/**
 * Pay by Alipay.
 */
final class ZhifubaoRadioListener implements View.OnClickListener {
	final JieSuanZhongXinActivity activity;

	ZhifubaoRadioListener(JieSuanZhongXinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.yueRadio.setRadioBtnPic(R.drawable.radio);
		activity.zhifubaoRadio.setRadioBtnPic(R.drawable.radio_selected);
		activity.weixinRadio.setRadioBtnPic(R.drawable.radio);
	}
}
