/*
 * Shows the details of one points-exchange record, passed as the RechargeRecordEntity "record", in
 * six labelled text views; the back button just finishes. The type and amount are reformatted for
 * display, and the other fields are shown as stored.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.RechargeRecordEntity;
import com.ixvetor.takeout.R;

/**
 * 兑换详情
 * 
 */
public class JifenDuihuanDetailActivity extends Activity {

	/**
	 * 交易号
	 */
	private TextView transactionIdView;
	/**
	 * 商品名
	 */
	private TextView productNameView;
	/**
	 * 商品类型
	 */
	private TextView productTypeView;
	/**
	 * 兑换状态
	 */
	private TextView exchangeStatusView;
	/**
	 * 兑换积分
	 */
	private TextView exchangePointsView;
	/**
	 * 交易时间
	 */
	private TextView transactionTimeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_duihuan_detail);
		((TextView) findViewById(R.id.header_title)).setText("兑换详情");
		findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		transactionIdView = (TextView) findViewById(R.id.jiaoyihao_val);
		productNameView = (TextView) findViewById(R.id.shangping_ming_val);
		productTypeView = (TextView) findViewById(R.id.shangpin_leixing_val);
		exchangeStatusView = (TextView) findViewById(R.id.duihuan_zhaungtai_val);
		exchangePointsView = (TextView) findViewById(R.id.duihuan_jifen_val);
		transactionTimeView = (TextView) findViewById(R.id.jiaoyi_shijian_val);
		RechargeRecordEntity record = (RechargeRecordEntity) getIntent().getSerializableExtra("record");
		transactionIdView.setText(record.getOrdername());
		productNameView.setText(record.getTitle());
		String type = record.getType();
		// A type that is exactly one digit from 1 to 5 becomes a title from
		// ScoreItemLoadListener.TITLES, e.g. "3" shows TITLES[2]; any other value, such as "12",
		// is shown raw because matches tests the whole string.
		productTypeView.setText(type.matches("[1-5]") ? ScoreItemLoadListener.TITLES[Integer.parseInt(type) - 1] : type);
		exchangeStatusView.setText(record.getStatus());
		// Removes every minus sign, so a deduction stored as "-50" shows as 50 points.
		exchangePointsView.setText(record.getMoney().replace("-", ""));
		transactionTimeView.setText(record.getTime());
	}

}
