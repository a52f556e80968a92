/*
 * Moves the offer list onto the UI thread, then walks it, skipping entries whose isfirst is not
 * "1", and maps each pay type to its radio to set that radio's right-hand text and colour.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.PayTypeYouHuiEntity;
import com.ixvetor.rookie.app.network.PayTypeYouHuiListener;
import com.ixvetor.rookie.app.widget.WidgetComplexRadio;

import java.util.List;

/**
 * Pay-type offers (worker thread): those for a first order shown in orange on the matching radio.
 */
final class PayInfoLoadListener implements PayTypeYouHuiListener {
	final JieSuanZhongXinActivity activity;

	PayInfoLoadListener(JieSuanZhongXinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(final List<PayTypeYouHuiEntity> list) {
		// Views may only be changed on the UI thread, so the whole walk is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (PayTypeYouHuiEntity entity : list) {
					if (!"1".equals(entity.getIsfirst())) {
						continue;
					}
					WidgetComplexRadio radio;
					String text = entity.getContent();
					if ("Balance".equals(entity.getPaytype())) {
						radio = activity.yueRadio;
						// The balance radio gets the user's balance in front of the offer text;
						// for a balance of 12.5 the balance part reads "余额：12.5元 " followed by the
						// content.
						text = "余额：" + activity.appContext.getUserEntity().getBalance() + "元 " + text;
					} else if ("Alipay".equals(entity.getPaytype())) {
						radio = activity.zhifubaoRadio;
					} else if ("Weixin".equals(entity.getPaytype())) {
						radio = activity.weixinRadio;
					} else {
						// An unknown pay type is skipped, and a later entry for the same type
						// overwrites the earlier text.
						continue;
					}
					radio.setRightTxt(text);
					radio.setRightTxtColor(activity.orangeColor);
				}
			}
		});
	}
}
