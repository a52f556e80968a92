/*
 * Lists the user's points records in a pull-to-refresh list with two tabs, gained and used, and
 * shows the current score. Both loaders request page pageNo of their record type and hand the
 * replies to listeners holding the activity. records is the one list the adapter draws from.
 * stopLoading ends the list's refresh and load-more states and stamps the refresh time; onCreate
 * loads the first page of gained records, and onResume refreshes the score text.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.JifenRecordAdapter;
import com.ixvetor.rookie.app.bean.UserEntity;
import com.ixvetor.rookie.app.network.ScoreGainRecordRequest;
import com.ixvetor.rookie.app.network.ScoreUseRecordRequest;
import com.ixvetor.rookie.app.util.TimeUtils;
import com.ixvetor.rookie.app.widget.WidgetSeltime;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

public class JifenMingxiActivity extends Activity {
	
	private AppContext appContext;
	private WidgetSeltime timeSelector;
	private TextView scoreView;
	
	private String[] tabTitles = { "获取记录", "使用记录"};

	XListView listView;

	JifenRecordAdapter adapter;
	
	/**
	 * Pages count from 1 and are sent as a decimal string, so the first request asks for "1".
	 */
	int pageNo = 1;
	
	boolean isRefreshing = true;
	// the shown tab: 0 gained, 1 used
	int tabIndex;
	boolean hasMore = true;
	
	/**
	 * The adapter is constructed over this same list object in onCreate.
	 */
	List records = new ArrayList();
	
	/**
	 * reload only decides whether the request shows its progress indicator; the page number comes
	 * from the field, not from a parameter.
	 */
	final void loadRecords(boolean reload){
		ScoreGainRecordRequest getCaller = new ScoreGainRecordRequest(this);
		getCaller.setShowProgress(reload);
		getCaller.setListener(new GainRecordLoadListener(this));
		getCaller.load(""+pageNo);
	}

	static void stopLoading(JifenMingxiActivity activity) {
		// Both states are stopped whichever one was active, so one call serves refresh and
		// load-more replies alike.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		String time = TimeUtils.getCurrentTime();
		activity.listView.setRefreshTime(time);
	}

	/**
	 * Same steps as loadRecords, but for used points and with UseRecordLoadListener receiving the
	 * reply.
	 */
	static void loadUseRecords(JifenMingxiActivity activity, boolean reload) {
		ScoreUseRecordRequest getCaller = new ScoreUseRecordRequest(activity);
		getCaller.setShowProgress(reload);
		getCaller.setListener(new UseRecordLoadListener(activity));
		getCaller.load(""+activity.pageNo);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wodejifen);
		appContext = (AppContext) getApplicationContext();
		((TextView)findViewById(R.id.header_title)).setText("我的积分");
		findViewById(R.id.back_btn).setOnClickListener(new MingxiBackListener(this));
		
		scoreView = (TextView)findViewById(R.id.jifen_count);
		
		listView = (XListView)findViewById(R.id.jifen_xiaofeilist);
		listView.setXListViewListener(new MingxiRefreshListener(this));
		listView.setOnItemClickListener(new UseRecordClickListener(this));
		
		timeSelector = (WidgetSeltime)findViewById(R.id.seltime_lay);
		timeSelector.setTitles(tabTitles);
		timeSelector.setItemClickListener(new MingxiTabClickListener(this));
		
		adapter = new JifenRecordAdapter(this, records);
		listView.setAdapter(adapter);
		
		// The first load shows the progress indicator and fetches gained records.
		loadRecords(true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The score is re-read on every resume, so changes made on other screens show up on
		// return. A logged-in user is required, because getUserEntity's result is dereferenced.
		UserEntity userEntity = appContext.getUserEntity();
		String score = userEntity.getScore();
		scoreView.setText(score);
	}
}
