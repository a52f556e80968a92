/*
 * Lists exchange records passed in the intent as the parcelable list "infolist", under the title
 * given in "title". The "flag" extra is passed to the adapter. A missing list shows the empty
 * picture in place of the list, and pull-to-refresh and load-more are turned off because all the
 * data comes with the intent.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.ExchangeListAdapter;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import java.util.ArrayList;

/**
 * 兑换列表
 * 
 */
public class JifenDuihuanListActivity extends Activity {

	private AppContext appContext;
	/**
	 * 头
	 */
	private TextView titleView;
	private ImageView emptyImage;
	/**
	 * 兑换列表
	 */
	private XListView listView;
	/**
	 * 兑换列表适配器
	 */
	private ExchangeListAdapter exchangeAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifenduihuan_liebiao);
		appContext = (AppContext) getApplicationContext();

		titleView = (TextView) findViewById(R.id.header_title);
		findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		emptyImage = (ImageView) findViewById(R.id.noinfo_pic);
		listView = (XListView) findViewById(R.id.duihuan_list);
		Intent intent = getIntent();
		titleView.setText(intent.getStringExtra("title"));
		String flag = intent.getStringExtra("flag");
		
		ArrayList infoList = intent
				.getParcelableArrayListExtra("infolist");
		// Only a null list shows the empty picture; an empty but non-null list still goes to the
		// adapter and shows no rows.
		if (null == infoList) {
			emptyImage.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			exchangeAdapter = new ExchangeListAdapter(
					JifenDuihuanListActivity.this, infoList);
			exchangeAdapter.setFlag(flag);
			// Both pull gestures are off, since there is nothing to fetch beyond the list from the
			// intent.
			listView.setPullRefreshEnable(false);
			listView.setPullLoadEnable(false);
			listView.setAdapter(exchangeAdapter);
		}
	}

}
