/*
 * Builds a white, horizontal row with equal padding on every side, then fills its title and icon
 * from the WidgetListItem XML attributes; the hint and middle text are set later in code. A row
 * created from code has no attributes, so its title is empty and its icon hidden.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.takeout.R;

/**
 * Settings-style row: icon and title from XML attributes, grey hint, middle text, arrow.
 */
public class WidgetListItem extends LinearLayout {
	private TextView leftTxt;
	private TextView leftHint;
	private TextView middleTxt;

	public WidgetListItem(Context context) {
		super(context);
		initUi(context, null);
	}

	public WidgetListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUi(context, attrs);
	}

	private void initUi(Context context, AttributeSet attrs) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(Color.WHITE);
		// 12dp converted to pixels and truncated: density 1.5 gives 18px, density 3 gives 36px.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		LayoutInflater.from(context).inflate(R.layout.widget_list_item, this);
		leftTxt = (TextView) findViewById(R.id.tv_item_title);
		leftHint = (TextView) findViewById(R.id.tv_item_hint);
		middleTxt = (TextView) findViewById(R.id.tv_item_middle);
		ImageView leftPic = (ImageView) findViewById(R.id.iv_item_icon);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WidgetListItem);
		leftTxt.setText(a.getString(R.styleable.WidgetListItem_listItemTitle));
		// A value of 0 means the attribute was absent; the icon is then set to GONE so it takes no
		// space in the row.
		int resourceId = a.getResourceId(R.styleable.WidgetListItem_listItemIcon, 0);
		if (resourceId != 0) {
			leftPic.setImageResource(resourceId);
		} else {
			leftPic.setVisibility(View.GONE);
		}
		// The TypedArray must be recycled once it has been read.
		a.recycle();
	}

	public void setMiddleText(String text) {
		middleTxt.setText(text);
	}

	public void setLefeHintTxt(String text) {
		leftHint.setText(text);
	}
}
