/*
 * Builds the main screen's orange, horizontal title bar by inflating its layout into itself, then
 * exposes setters for the title text, the title's click handler and the locate icon's visibility.
 * The icon starts as the layout sets it. showIvLocateicon and hiddenIvLocateicon switch it between
 * visible and GONE, so hiding it also frees its space in the bar.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.takeout.R;

/**
 * Main screen title bar: locate icon and a clickable title (the position address).
 */
public class WidgetMainHeader extends LinearLayout {
	private TextView title;
	private ImageView locateIcon;

	public WidgetMainHeader(Context context) {
		super(context);
		initUi(context);
	}

	public WidgetMainHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUi(context);
	}

	private void initUi(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.orange));
		LayoutInflater.from(context).inflate(R.layout.widget_main_header, this);
		title = (TextView) findViewById(R.id.tv_main_title);
		locateIcon = (ImageView) findViewById(R.id.iv_locateicon);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setTitleClickListener(OnClickListener listener) {
		title.setOnClickListener(listener);
	}

	public void showIvLocateicon() {
		locateIcon.setVisibility(View.VISIBLE);
	}

	public void hiddenIvLocateicon() {
		locateIcon.setVisibility(View.GONE);
	}
}
