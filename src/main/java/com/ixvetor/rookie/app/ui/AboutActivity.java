/*
 * Builds the about screen: each row gets a click listener that receives this activity, the service
 * phone comes from the app settings, and the share row appears only when sharing is enabled. The
 * bottom label shows the app name with the installed version name. loadShareInfo starts a
 * share-info request whose callback gets this activity, and showShare builds a share panel from
 * shareEntity.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.AppShareEntity;
import com.ixvetor.rookie.app.network.ShareInfoTask;
import com.ixvetor.rookie.app.sharesdk.OnekeyShareTheme;
import com.ixvetor.rookie.app.sharesdk.ShareHelper;
import com.ixvetor.rookie.app.util.AppUtils;
import com.ixvetor.rookie.app.widget.WidgetListItem;
import com.ixvetor.takeout.R;

/**
 * 关于界面
 */
public class AboutActivity extends Activity {

	private WidgetListItem kefuPhoneItem;

	private WidgetListItem updateItem;

	private WidgetListItem feedbackItem;

	private WidgetListItem rateItem;

	private WidgetListItem introItem;

	private WidgetListItem shareItem;

	private WidgetListItem faqItem;

	private TextView appNameText;

	private AppContext appContext;

	/**
	 * No code in this class assigns it, yet showShare dereferences it, so it must hold data before
	 * showShare runs or that call throws a NullPointerException.
	 */
	AppShareEntity shareEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		// The cast works only if AppContext is the application class; otherwise a
		// ClassCastException is thrown before any view is set up.
		appContext = (AppContext) getApplicationContext();

		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText("关于");

		findViewById(R.id.back_btn).setOnClickListener(
				new BackClickListener(this));

		// 客服电话
		kefuPhoneItem = (WidgetListItem) findViewById(R.id.kefu_dianhua);

		// The customer-service entry shows the service phone.
		kefuPhoneItem.setMiddleText(appContext.getSettings().getPhone());

		kefuPhoneItem.setOnClickListener(new PhoneCallClickListener(this));

		// 软件更新
		updateItem = (WidgetListItem) findViewById(R.id.ruanjian_genxin);
		updateItem.setOnClickListener(new UpdateClickListener(this));

		// 意见反馈
		feedbackItem = (WidgetListItem) findViewById(R.id.yijian_fankui);
		feedbackItem.setOnClickListener(new FeedbackClickListener(this));

		// 评分
		rateItem = (WidgetListItem) findViewById(R.id.pingfen);
		rateItem.setOnClickListener(new RateClickListener(this));

		// 简介
		introItem = (WidgetListItem) findViewById(R.id.jieshao);
		introItem.setOnClickListener(new IntroClickListener(this));

		// 分享应用
		shareItem = (WidgetListItem) findViewById(R.id.app_share);

		// A disabled share row is removed from layout with GONE rather than hidden, and it never
		// gets a listener.
		if (appContext.getSettings().isShareEnabled()) {
			shareItem.setOnClickListener(new ShareClickListener(this));
		} else {
			shareItem.setVisibility(View.GONE);
		}

		// 常见问题
		faqItem = (WidgetListItem) findViewById(R.id.changjianwenti);
		faqItem.setOnClickListener(new FaqClickListener(this));

		this.appNameText = (TextView) findViewById(R.id.app_name);

		// The version name is read from the installed package, so the label follows the build; for
		// example, version name 2.1 yields a label ending in "v2.1".
		String vn = AppUtils.getVersionName(this);

		this.appNameText.setText("示例点餐 v" + vn);
	}

	void loadShareInfo() {
		// Each call makes a new task, and the listener is attached before load so the callback is
		// already in place when the request starts.
		ShareInfoTask task = new ShareInfoTask(this);
		task.setListener(new ShareInfoCallback(this));
		task.load();
	}

	void showShare() {
		// A fresh helper is built on every call. Title, text, image and both URLs come from
		// shareEntity, while the notification and site name use the app_name string resource.
		ShareHelper share = new ShareHelper();
		share.disableSSOWhenAuthorize();
		share.setNotification(getString(R.string.app_name));
		share.setTitle(shareEntity.getShare_title());
		share.setTitleUrl(shareEntity.getShare_url());
		share.setText(shareEntity.getShare_content());
		share.setTheme(OnekeyShareTheme.CLASSIC);
		share.setImageUrl(shareEntity.getShare_images());
		share.setUrl(shareEntity.getShare_url());
		share.setComment("强烈推荐");
		share.setSite(getString(R.string.app_name));
		share.setSiteUrl("http://download.example/apphtml/alldownload.html");
		share.show(this);
	}

	boolean sharePending = false;
}
