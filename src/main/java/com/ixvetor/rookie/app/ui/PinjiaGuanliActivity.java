/*
 * Shows the evaluation list for a chosen time range and reloads it on every resume. onCreate wires
 * the header, the empty-state view, the refresh button, the three-title time selector and the
 * pull-to-refresh list to listener objects that each hold this activity. onResume calls
 * loadEvaluations with an empty order ID and the current timeType, which starts an
 * UnratedOrderLoader whose EvaluationLoadListener receives the result. finishLoad is static and
 * takes the activity, so callbacks outside this class can end a refresh.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.adapter.EvaluationAdapter;
import com.ixvetor.rookie.app.network.UnratedOrderLoader;
import com.ixvetor.rookie.app.util.TimeUtils;
import com.ixvetor.rookie.app.widget.WidgetSeltime;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价管理
 */
public class PinjiaGuanliActivity extends Activity {
	/**
	 * Fields without a modifier are package-private, so the listener classes in this package can
	 * reach them through the activity they hold.
	 */
	RelativeLayout emptyLayout;
	XListView listView;
	EvaluationAdapter adapter;

	private WidgetSeltime timeSelector;
	private TextView refreshButton;

	/**
	 * Time range code sent with every request; it starts as "month" and is passed unchanged by
	 * onResume.
	 */
	String timeType = "month";

	/**
	 * Set to true on each resume; nothing in this class reads it.
	 */
	boolean needReload = true;

	List items = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pingjiaguanli);

		((TextView) findViewById(R.id.header_title)).setText("评价管理");
		findViewById(R.id.back_btn).setOnClickListener(new BackClickListener(this));

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_lay);
		refreshButton = (TextView) findViewById(R.id.refresh_btn);
		refreshButton.setOnClickListener(new RefreshButtonClick(this));

		listView = (XListView) findViewById(R.id.pinjiaguanli_list);

		timeSelector = (WidgetSeltime) findViewById(R.id.seltime_lay);
		// timeTitles is declared below onCreate, but field initializers run during construction,
		// so the array is already filled here.
		timeSelector.setTitles(timeTitles);
		timeSelector.setItemClickListener(new TimeSelectClick(this));

		adapter = new EvaluationAdapter(this);
		listView.setAdapter(adapter);

		// Loading more pages is off; the list only offers pull-to-refresh.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new ListRefreshCallback(this));
	}

	private String[] timeTitles = { "近一个月评价", "近半年评价", "半年前评价" };


	@Override
	protected void onResume() {
		super.onResume();

		// Raised before the request is sent, so it is already set when the load finishes.
		needReload = true;

		listView.setPullLoadEnable(false);

		// Runs on each return to the screen, not only the first, so the list reflects changes made
		// elsewhere; the empty order ID asks from the start and true shows a waiting dialog.
		loadEvaluations("", timeType, true);
	}

	/**
	 * Each call builds a new loader; the flag only controls the loading indicator, and the result
	 * goes to EvaluationLoadListener, not to a return value.
	 */
	final void loadEvaluations(final String orderID, final String timeType, boolean watingDiolg) {
		UnratedOrderLoader loader = new UnratedOrderLoader(this);
		loader.setShowLoading(watingDiolg);
		loader.setListener(new EvaluationLoadListener(this));
		loader.requestUnratedOrders(orderID, timeType);		
	}

	// 停止刷新和加载，并更新刷新时间
	static void finishLoad(PinjiaGuanliActivity activity) {
		// Both stop calls are made whichever gesture started the load, so one helper serves
		// refresh and load-more.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		String refreshTime = TimeUtils.getCurrentTime();
		activity.listView.setRefreshTime(refreshTime);
	}
}
