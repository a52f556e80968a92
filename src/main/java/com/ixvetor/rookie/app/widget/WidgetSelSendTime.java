/*
 * Lets the user keep immediate delivery or book a delivery slot. A tap on the booking row asks the
 * server for its current time. When the reply parses, a bottom popup lists the immediate option
 * plus six half-hour slots, and a pick updates the booking text and sendTime, which checkout reads
 * through getSendTime. A server or parse failure leaves the view unchanged.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.network.ServerTimeListener;
import com.ixvetor.rookie.app.network.ServerTimeLoader;
import com.ixvetor.takeout.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 送餐时间: delivery as soon as possible, or a booked half-hour slot (when booking is enabled),
 * counted from the server's time.
 */
public class WidgetSelSendTime extends RelativeLayout implements ServerTimeListener {

	private TextView arriveText;
	private TextView yuyueText;
	private View yuyueLay;
	/**
	 * Anchor for the popup's window; when it is null the popup anchors to this view instead.
	 */
	private View parentView;
	/**
	 * The booked slot, "" for as soon as possible.
	 */
	private String sendTime = "";

	public WidgetSelSendTime(Context context) {
		super(context);
		intiUi(context);
	}

	public WidgetSelSendTime(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context);
	}

	private void intiUi(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_sel_sendtime, this);
		arriveText = (TextView) findViewById(R.id.arrive_time);
		yuyueText = (TextView) findViewById(R.id.yuyue_time);
		yuyueLay = findViewById(R.id.yuyue_lay);
		yuyueLay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new loader is made on each tap, so every opening of the list is based on fresh
				// server time.
				ServerTimeLoader loader = new ServerTimeLoader(getContext());
				loader.setListener(WidgetSelSendTime.this);
				loader.load();
			}
		});
	}

	public void setParentView(View parentView) {
		this.parentView = parentView;
	}

	public void hiddenYuyueUi() {
		yuyueLay.setVisibility(View.GONE);
	}

	public void setDefaultArrivetime(String time) {
		arriveText.setText("尽快送达 " + (time == null ? "" : time));
	}

	public String getSendTime() {
		return sendTime;
	}

	@Override
	public void resultOk(String time) {
		try {
			// The server time must match this exact pattern; a parse failure is routed to
			// resultErr.
			showTimes(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime());
		} catch (ParseException e) {
			resultErr();
		}
	}

	@Override
	public void resultErr() {
	}

	@Override
	public void httpErr() {
	}

	private void showTimes(long now) {
		final List<String> times = new ArrayList<String>();
		times.add("尽快送达");
		long slot = 30 * 60 * 1000L;
		// Integer division floors now to the last half-hour boundary of epoch time, and two slots
		// are then added, so the first slot is more than 30 and at most 60 minutes away. For
		// example, 10:10 gives 11:00, and exactly 10:30 gives 11:30.
		long start = (now / slot + 2) * slot;
		SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
		// Six slots cover three hours, for example 11:00 through 13:30.
		for (int i = 0; i < 6; i++) {
			times.add(format.format(new Date(start + i * slot)));
		}
		ListView list = new ListView(getContext());
		list.setBackgroundColor(Color.WHITE);
		list.setAdapter(new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_1, times));
		final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the immediate option and stores an empty sendTime; any other
				// position stores its HH:mm label.
				sendTime = position == 0 ? "" : times.get(position);
				yuyueText.setText(times.get(position));
				popup.dismiss();
			}
		});
		popup.showAtLocation(parentView == null ? this : parentView, Gravity.BOTTOM, 0, 0);
	}
}
