/*
 * Checkout screen: it chooses a payment method from up to three radios, a delivery time, an
 * address and a remark, and submits the cart as an order. onCreate shows the Alipay and WeChat
 * radios only when the settings enable them, and loads pay and discount info when it is missing.
 * getPayMode turns the checked radio into a code, and createOrder sends appContext.shopCart with
 * CreateOrderListener. onOrderCreated clears the cart and opens the order detail screen.
 * markOrderDone sets a flag that onResume checks to close this screen, first opening the repay
 * notice if appContext asks for it.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.AppSettings;
import com.ixvetor.rookie.app.bean.CartState;
import com.ixvetor.rookie.app.bean.OrderInfoEntity;
import com.ixvetor.rookie.app.network.CreateOrderRequest;
import com.ixvetor.rookie.app.network.PayTypeYouHuiLoader;
import com.ixvetor.rookie.app.util.ActivityJumper;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.widget.WidgetComplexRadio;
import com.ixvetor.rookie.app.widget.WidgetJieSuanZhongxinAddress;
import com.ixvetor.rookie.app.widget.WidgetSelSendTime;
import com.ixvetor.takeout.R;

/**
 * 结算中心
 * 
 */
public class JieSuanZhongXinActivity extends Activity {
	/**
	 * 地址布局
	 */
	WidgetJieSuanZhongxinAddress addressWidget;
	/**
	 * 送餐时间
	 */
	WidgetSelSendTime sendTimeWidget;
	/**
	 * 支付方式
	 */
	WidgetComplexRadio yueRadio, zhifubaoRadio, weixinRadio;
	/**
	 * 留言
	 * */
	EditText remarkEdit;
	/**
	 * 确认付款
	 */
	Button okButton;

	AppContext appContext;

	int payMode;

	boolean payFlag;

	int orangeColor;

	/**
	 * Set only through markOrderDone; once true, the next onResume finishes the screen.
	 */
	boolean orderDone = false;

	/**
	 * 提交订单
	 */
	static void createOrder(JieSuanZhongXinActivity activity, int payMode, String sendTime, String remark) {
		CreateOrderRequest request = new CreateOrderRequest(activity, activity);
		request.setListener(new CreateOrderListener(activity));
		// The cart is passed as-is from appContext; nothing is validated here.
		request.submit(activity.appContext.shopCart, payMode, sendTime, remark);
	}

	/**
	 * 根据选中的支付方式取得对应的值
	 */
	static int getPayMode(JieSuanZhongXinActivity activity) {
		// The balance radio wins if it is checked, then Alipay; if neither is checked, the result
		// is the WeChat code even if that radio is hidden.
		return activity.yueRadio.isChecked() ? payModeIds[0]
				: activity.zhifubaoRadio.isChecked() ? payModeIds[1] : payModeIds[2];
	}

	/**
	 * 下单完成后跳转到订单详情
	 */
	static void onOrderCreated(JieSuanZhongXinActivity activity) {
		// The UI runnable is posted first; the cart is then cleared and its counters zeroed in
		// appContext and in CartState.
		activity.runOnUiThread(new OrderCreatedUiRunnable(activity));
		activity.appContext.clearCart();
		activity.appContext.resetCartCount();
		ActivityHelper.init();
		// Asks ActivityHelper to finish the cart screen before the order detail screen opens.
		ActivityHelper.finishActivity(GouWuCheActivity.class);
		CartState.count = 0;
		OrderInfoEntity entity = activity.appContext.getOrderInfo();
		Intent intent = new Intent(activity, DindanXiangqingActivity.class);
		// Opens the order detail screen under the order name taken from appContext's order info,
		// then closes this checkout.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("ordername", entity.getOrderName());
		activity.startActivity(intent);
		activity.finish();
	}

	static void markOrderDone(JieSuanZhongXinActivity activity) {
		activity.orderDone = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiesuanzhongxin);

		appContext = (AppContext) getApplicationContext();

		((TextView) findViewById(R.id.header_title)).setText("结算中心");
		findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		yueRadio = (WidgetComplexRadio) findViewById(R.id.zhanghu_yue);
		zhifubaoRadio = (WidgetComplexRadio) findViewById(R.id.zhifubao_zhifu);
		weixinRadio = (WidgetComplexRadio) findViewById(R.id.weixin_zhifu);
		remarkEdit = (EditText) findViewById(R.id.remark_edt);

		// The balance radio starts with the selected picture, matching getPayMode's choice of
		// balance first.
		yueRadio.setRadioBtnPic(R.drawable.radio_selected);
		StringBuffer yueSb = new StringBuffer();
		yueSb.append("余额：").append(appContext.getUserEntity().getBalance())
				.append("元");
		yueRadio.setRightTxt(yueSb.toString());
		yueRadio.setOnClickListener(new YueRadioListener(this));

		zhifubaoRadio.setOnClickListener(new ZhifubaoRadioListener(this));

		weixinRadio.setOnClickListener(new WeixinRadioListener(this));

		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(new PayButtonListener(this));

		sendTimeWidget = (WidgetSelSendTime) findViewById(R.id.send_time);
		sendTimeWidget.setParentView(findViewById(R.id.root));

		if (!appContext.getSettings().isYuyueEnabled()) {

			// Scheduled (reserved-time) delivery UI is hidden when the settings turn it off.
			sendTimeWidget.hiddenYuyueUi();
		}

		addressWidget = (WidgetJieSuanZhongxinAddress) findViewById(R.id.address);

		AppSettings settings = appContext.getSettings();
		// Balance payment is always offered; the other two depend on settings.
		yueRadio.setVisibility(View.VISIBLE);
		if (settings.isAlipayEnabled()) {
			zhifubaoRadio.setVisibility(View.VISIBLE);
		} else {
			zhifubaoRadio.setVisibility(View.GONE);
		}

		if (settings.isWeixinEnabled()) {
			weixinRadio.setVisibility(View.VISIBLE);
		} else {
			weixinRadio.setVisibility(View.GONE);
		}

		orangeColor = getResources().getColor(R.color.orange);

		ActivityHelper.init();
		// Registers this screen with ActivityHelper; onResume later asks ActivityHelper to finish
		// this class in the repay case.
		ActivityHelper.add(this);

		// Reloads pay and discount info when there is none or its money field is empty;
		// PayInfoLoadListener receives the result.
		if (appContext.getPayInfo() == null
				|| StringUtils.isEmpty(appContext.getPayInfo().getMoney())) {// 需要重新获取支付及优惠信息的情况
			PayTypeYouHuiLoader loader = new PayTypeYouHuiLoader(this);
			loader.setListener(new PayInfoLoadListener(this));
			loader.load();

		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		remarkEdit.clearFocus();
		// The address and delivery time are reset from the current data each time the screen comes
		// back to the front.
		addressWidget.setAddress();
		sendTimeWidget.setDefaultArrivetime(appContext.getSettings()
				.getSendTime());

		if (orderDone) {
			appContext.setOrderDone(false);
			// In the repay case the notice screen opens and the flag is cleared so it opens only
			// once.
			if (appContext.repayNeeded) {
				ActivityJumper
						.start(this, ZhifuChonggongTiShiActivity.class);
				appContext.repayNeeded = false;
				ActivityHelper.init();
				ActivityHelper.finishActivity(JieSuanZhongXinActivity.class);
			}
			finish();
		}
	}

	/**
	 * Each index equals its value: 0 balance, 1 Alipay, 2 WeChat, in getPayMode's order.
	 */
	public static final int[] payModeIds = new int[] { 0, 1, 2 };

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses any loading indicator still showing when the screen stops.
		ToastUtil.dismissLoading();
	}

}
