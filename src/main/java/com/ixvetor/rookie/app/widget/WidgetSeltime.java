/*
 * Provides a row of up to three tabs backed by fixed views in its layout. setTitles decides how
 * many tabs are shown, and a tap highlights its tab through select before telling the listener the
 * index. Tab 0 is highlighted at construction and only taps change the highlight afterwards, so
 * setTitles keeps whichever tab was last chosen.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.takeout.R;

/**
 * A strip of two or three tabs (time periods or record kinds); the chosen one is highlighted.
 */
public class WidgetSeltime extends LinearLayout {

	public interface OnItemClickListener {
		void onItemClick(int index);
	}

	private TextView[] tabs;
	private OnItemClickListener listener;

	public WidgetSeltime(Context context) {
		super(context);
		intiUi(context);
	}

	public WidgetSeltime(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context);
	}

	private void intiUi(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_seltime, this);
		tabs = new TextView[] { (TextView) findViewById(R.id.seltime_tab0),
				(TextView) findViewById(R.id.seltime_tab1), (TextView) findViewById(R.id.seltime_tab2) };
		for (int i = 0; i < tabs.length; i++) {
			final int index = i;
			tabs[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tab is highlighted first, so the listener already sees it marked as
					// selected.
					select(index);
					if (listener != null) {
						listener.onItemClick(index);
					}
				}
			});
		}
		select(0);
	}

	/** Shows one tab per title; tabs beyond the titles are hidden. */
	public void setTitles(String[] titles) {
		for (int i = 0; i < tabs.length; i++) {
			// Titles past the third are ignored, and two titles hide tab2.
			if (i < titles.length) {
				tabs[i].setText(titles[i]);
				tabs[i].setVisibility(View.VISIBLE);
			} else {
				tabs[i].setVisibility(View.GONE);
			}
		}
	}

	public void setItemClickListener(OnItemClickListener l) {
		listener = l;
	}

	private void select(int index) {
		// Every tab is restyled on each call, so exactly one tab shows the on colours and selected
		// state.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
			tabs[i].setTextColor(getResources().getColor(
					i == index ? R.color.seltime_on : R.color.seltime_off));
			tabs[i].setBackgroundColor(getResources().getColor(
					i == index ? R.color.seltime_on_bg : R.color.seltime_off_bg));
		}
	}
}
