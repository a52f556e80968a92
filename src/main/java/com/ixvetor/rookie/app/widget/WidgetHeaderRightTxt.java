/*
 * Builds a title bar like the image-button variant but with a text button on the right: the layout
 * is inflated into this view, the three child views are cached, and the setters act on them. The
 * left image starts with a default back handler. setLeftPicClickListener replaces that handler,
 * because a view keeps only one click listener.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.takeout.R;

/**
 * Title bar: back image (finishes the host activity by default), title, right text button.
 */
public class WidgetHeaderRightTxt extends RelativeLayout {
	private TextView title;
	private TextView rightTxt;
	private View leftPic;

	public WidgetHeaderRightTxt(Context context) {
		super(context);
		initUi(context);
	}

	public WidgetHeaderRightTxt(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUi(context);
	}

	private void initUi(Context context) {
		setBackgroundColor(getResources().getColor(R.color.orange));
		LayoutInflater.from(context).inflate(R.layout.widget_header_righttxt, this);
		title = (TextView) findViewById(R.id.tv_header_title);
		rightTxt = (TextView) findViewById(R.id.tv_header_right);
		leftPic = findViewById(R.id.iv_header_left);
		leftPic.setOnClickListener(new HeaderBackClick());
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	/**
	 * Sets the right text and shows it.
	 */
	public void setRightTxt(String text) {
		rightTxt.setText(text);
		rightTxt.setVisibility(View.VISIBLE);
	}

	public void setRightTxtClick(OnClickListener listener) {
		rightTxt.setOnClickListener(listener);
	}

	/**
	 * Takes one of View.VISIBLE, INVISIBLE or GONE; INVISIBLE keeps the text's space in the bar
	 * while GONE frees it.
	 */
	public void setRightTxtVisiable(int visibility) {
		rightTxt.setVisibility(visibility);
	}

	public void setLeftPicClickListener(OnClickListener listener) {
		leftPic.setOnClickListener(listener);
	}
}
