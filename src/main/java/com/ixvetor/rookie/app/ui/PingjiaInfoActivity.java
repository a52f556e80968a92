/*
 * Shows the review for one order, whose id comes from the "id" extra, loading it through
 * PinjiaLoader.loadScore with a progress indicator and handing the result to PingjiaLoadListener.
 * The tab selector is hidden with GONE at creation, though its click listener is still attached.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.rookie.app.network.PinjiaLoader;
import com.ixvetor.rookie.app.widget.WidgetSeltime;
import com.ixvetor.takeout.R;

public class PingjiaInfoActivity extends Activity {
	
	private String orderId;
	
	/**
	 * Package-private so classes in this package that hold the activity can reach it.
	 */
	ListView listView;
	
	private WidgetSeltime timeSelector;
	
	private boolean showTimeSelector = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pingjia_info);
		
		Intent intent = getIntent();
		orderId = intent.getStringExtra("id");
		
		((TextView)findViewById(R.id.header_title)).setText("评价信息");
		
		findViewById(R.id.back_btn).setOnClickListener(new PingjiaBackListener(this));
		
		listView = (ListView)findViewById(R.id.listview);
		
		timeSelector = (WidgetSeltime)findViewById(R.id.seltime_lay);
		timeSelector.setVisibility(View.GONE);
		timeSelector.setItemClickListener(new PingjiaTabClickListener(this));
		
		PinjiaLoader getCaller = new PinjiaLoader(this);
		getCaller.enableProgress();
		getCaller.setListener(new PingjiaLoadListener(this));
		getCaller.loadScore(orderId);
	}

}
