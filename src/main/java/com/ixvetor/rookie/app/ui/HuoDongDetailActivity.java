/*
 * Shows an activity entry passed as the AdvEntity "info" by loading its URL into a WebView. The
 * header share button appears only when sharing is enabled in the settings; its listener receives
 * this activity and can call the static share, which builds share content from the entity's text
 * and image.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import cn.sharesdk.framework.ShareSDK;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.AdvEntity;
import com.ixvetor.rookie.app.sharesdk.ShareHelper;
import com.ixvetor.rookie.app.widget.WidgetHeader;
import com.ixvetor.takeout.R;

/**
 * 活动详情
 *
 */
public class HuoDongDetailActivity extends Activity {

	private AppContext appContext;
	/**
	 * 头部
	 */

	private WidgetHeader header;
	/**
	 * webview
	 */
	private WebView webView;
	/**
	 * Package-visible so that the static share can read the entity's content and image URL.
	 */
	AdvEntity advEntity;

	/**
	 * 分享
	 */
	static void share(HuoDongDetailActivity activity) {
		// The share SDK is initialised here, right before the share content is built.
		ShareSDK.initSDK(activity);
		ShareHelper shareHelper = new ShareHelper();
		shareHelper.init();
		shareHelper.setNotificationTitle(activity.getString(R.string.app_name));
		shareHelper.setTitle(activity.getString(R.string.share));
		shareHelper.setTitleUrl("http://download.example/apphtml/alldownload.html");
		shareHelper.setText(activity.advEntity.getContent());
		shareHelper.setImageUrl(activity.advEntity.getImagesurl());
		shareHelper.setUrl("http://download.example/apphtml/alldownload.html");
		shareHelper.setComment("强烈推荐");
		shareHelper.setSite(activity.getString(R.string.app_name));
		shareHelper.setSiteUrl("http://download.example/apphtml/alldownload.html");
		shareHelper.show(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huodong_detail);
		appContext = (AppContext) getApplicationContext();

		advEntity = (AdvEntity) getIntent().getSerializableExtra("info");

		header = (WidgetHeader) findViewById(R.id.header);
		
		
		header.setTitle("活动详情");
		if (appContext.getSettings().isShareEnabled()) {
			header.setOkBtnImg(R.drawable.btn_share);
			header.setOkBtnListener(new HuoDongShareListener(this));
		} else {
			header.hidRightImg();
		}

		webView = (WebView) findViewById(R.id.webview);
		// Loads the URL straight from the entity.
		webView.loadUrl(advEntity.getUrl());

	}

}
