/*
 * Row for a tracking entry made of a title, a time, a pay button and a line image, inflated from a
 * layout. The setters only change the text, colour or image of those child views. showZhifuBtn
 * makes the button visible and gives it its click listener in one step.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.takeout.R;

public class WidgetGenZong extends LinearLayout {
	private TextView title;
	private TextView time;
	private ImageView zhifuBtn;
	private ImageView xianImg;

	public void showZhifuBtn(OnClickListener listener) {
		// The button's starting visibility comes from the layout; this class only ever makes it
		// visible.
		zhifuBtn.setVisibility(View.VISIBLE);
		zhifuBtn.setOnClickListener(listener);
	}

	public void setXian(int id) {
		xianImg.setImageResource(id);
	}

	public WidgetGenZong(Context context) {
		super(context);
		intiUi(context);
	}

	public WidgetGenZong(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context);
	}

	private void intiUi(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is attached under this view before the lookups below, so the fields are null
		// until this runs.
		inflater.inflate(R.layout.widget_genzong, this);
		title = (TextView) findViewById(R.id.title);
		time = (TextView) findViewById(R.id.time);
		zhifuBtn = (ImageView) findViewById(R.id.zhifu_btn);
		xianImg = (ImageView) findViewById(R.id.xian);
	}

	public void setTime(String content) {
		time.setText(content);
	}

	public void setTimeColor(int color) {
		time.setTextColor(color);
	}

	public void setTitle(String content) {
		title.setText(content);
	}

	public void setTitleColor(int color) {
		title.setTextColor(color);
	}
}
