/*
 * Builds the standard orange title bar by inflating its layout into itself and caching the title
 * and right image views, which the setters then change. The back image gets its click handler
 * once, at construction. The right image keeps the layout's visibility until setOkBtnImg shows it
 * or hidRightImg removes it.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.takeout.R;

/**
 * Title bar: back image (finishes the host activity), title, optional right image button.
 */
public class WidgetHeader extends RelativeLayout {
	private TextView title;
	private ImageView okBtn;

	public WidgetHeader(Context context) {
		super(context);
		initUi(context);
	}

	public WidgetHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUi(context);
	}

	private void initUi(Context context) {
		setBackgroundColor(getResources().getColor(R.color.orange));
		LayoutInflater.from(context).inflate(R.layout.widget_header, this);
		title = (TextView) findViewById(R.id.tv_header_title);
		okBtn = (ImageView) findViewById(R.id.iv_header_ok);
		findViewById(R.id.iv_header_back).setOnClickListener(new HeaderBackClick());
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setTitleClickListener(OnClickListener listener) {
		title.setOnClickListener(listener);
	}

	/**
	 * Setting an image also makes the button visible, so callers need no separate show call.
	 */
	public void setOkBtnImg(int resId) {
		okBtn.setImageResource(resId);
		okBtn.setVisibility(View.VISIBLE);
	}

	public void setOkBtnListener(OnClickListener listener) {
		okBtn.setOnClickListener(listener);
	}

	public void hidRightImg() {
		okBtn.setVisibility(View.GONE);
	}
}
