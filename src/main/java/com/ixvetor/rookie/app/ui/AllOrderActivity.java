/*
 * Shows the user's orders in a pull-to-refresh list filtered by a time range. onCreate wires the
 * header, an empty-state refresh button, a three-title time selector and the list, and every
 * listener receives this activity. onResume resets firstLoad and loads the first page for the
 * current timeRange. loadOrders runs a task whose callback gets this activity, and onLoadComplete
 * ends the list's refresh indicators.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.adapter.OrderListAdapter;
import com.ixvetor.rookie.app.network.OrderLoadTask;
import com.ixvetor.rookie.app.util.TimeUtils;
import com.ixvetor.rookie.app.widget.WidgetSeltime;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends Activity {

	private TextView refreshButton;

	RelativeLayout emptyLayout;

	XListView orderList;

	OrderListAdapter adapter;

	private WidgetSeltime timeSelector;

	/**
	 * This is the range key that onResume passes to loadOrders, and it starts as "month".
	 */
	String timeRange = "month";

	private String[] timeTitles = { "近一个月订单", "近半年订单", "半年前订单" };

	/**
	 * onResume sets it back to true before every reload.
	 */
	boolean firstLoad = true;

	List orders = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allorder);
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText("全部订单");

		findViewById(R.id.back_btn).setOnClickListener(
				new BackClickListener(this));

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_lay);

		refreshButton = (TextView) findViewById(R.id.refresh_btn);
		refreshButton.setOnClickListener(new RefreshClickListener(this));

		orderList = (XListView) findViewById(R.id.allorder_list);
		timeSelector = (WidgetSeltime) findViewById(R.id.seltime_lay);

		timeSelector.setTitles(timeTitles);

		timeSelector.setItemClickListener(new TimeSelectListener(this));
		adapter = new OrderListAdapter(this);

	
		orderList.setAdapter(adapter);

		// Paging by pull-up is turned off, so the list offers only pull-down refresh.
		orderList.setPullLoadEnable(false);

		orderList.setXListViewListener(new ListRefreshListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate refreshes the orders each time the screen returns
		// to the foreground, and this is also where the first load happens.
		this.firstLoad = true;
		// No last id (the first page) for the range key, with the loading indicator shown.
		loadOrders("", timeRange, true);
	}

	/**
	 * The showLoading flag goes straight to the task's loading indicator, and the callback
	 * receives this activity.
	 */
	final void loadOrders(String lastId, String timeSlot, boolean showLoading) {
		OrderLoadTask task = new OrderLoadTask(this);
		task.setShowLoading(showLoading);
		task.setListener(new OrderLoadCallback(this));
		task.load(lastId, timeSlot);
	}

	void onLoadComplete() {
		// Stopping both states clears whichever indicator was active, and the header then shows
		// the current time as the last refresh.
		orderList.stopRefresh();
		orderList.stopLoadMore();
		String time = TimeUtils.getCurrentTime();
		orderList.setRefreshTime(time);
	}
}
