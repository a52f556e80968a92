/*
 * Shows the payment result from the app context's pay flag and order. The user can go back, or
 * open the order's detail screen, which also closes this one.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.OrderInfoEntity;
import com.ixvetor.takeout.R;

/**
 * 支付结果提示: paid or not, the order number, and a way to the order.
 */
public class ZhifuChonggongTiShiActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifu_chenggong);
		AppContext appContext = (AppContext) getApplicationContext();
		((TextView) findViewById(R.id.header_title)).setText("支付结果");
		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The order is read from the app context, not from the intent. If it was never set, the
		// order text below fails.
		final OrderInfoEntity order = appContext.getOrderInfo();
		((TextView) findViewById(R.id.pay_result)).setText(appContext.isPaySuccess() ? "支付成功"
				: "订单未支付");
		((TextView) findViewById(R.id.order_info)).setText("订单号：" + order.getOrderName()
				+ "\n支付方式：" + order.getPaytype());
		// The order name read when the screen was created is the one passed on, even if the app
		// context changes later.
		findViewById(R.id.look_order).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ZhifuChonggongTiShiActivity.this,
						DindanXiangqingActivity.class);
				intent.putExtra("ordername", order.getOrderName());
				startActivity(intent);
				// finish after startActivity keeps the result screen off the back stack, so back
				// from the detail screen skips it.
				finish();
			}
		});
	}
}
