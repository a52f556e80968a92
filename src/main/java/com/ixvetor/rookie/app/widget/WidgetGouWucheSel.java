/*
 * Cart row with a left icon, a title, a count label and a clickable right icon, inflated from a
 * layout. Callers fill it through the setters, each of which changes one child view, and attach a
 * click listener to the right icon only.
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

public class WidgetGouWucheSel extends RelativeLayout {
	private ImageView leftPic;
	private ImageView rightPic;
	private TextView title;
	private TextView youhuicount;

	public void setYouHuiCount(String str) {
		// Only the text changes; once hiddenYouHuiCount has run the label stays gone, since
		// nothing here makes it visible again.
		youhuicount.setText(str);
	}

	public void hiddenYouHuiCount() {
		// GONE also frees the label's space in the layout, unlike INVISIBLE.
		youhuicount.setVisibility(View.GONE);
	}

	/**
	 * 添加按钮点击执行
	 */
	public void setRightPicClick(OnClickListener rightPicListener) {
		rightPic.setOnClickListener(rightPicListener);
	}

	/**
	 * 设置左边图片
	 */
	public void setLeftPic(int id) {
		leftPic.setImageResource(id);
	}

	/**
	 * 设置右边图片
	 */
	public void setRightPic(int id) {
		rightPic.setImageResource(id);
	}

	/**
	 * 设置标题文字
	 */
	public void setTitle(String text) {
		title.setText(text);
	}

	public WidgetGouWucheSel(Context context) {
		super(context);
		// attrs is passed on but intiUi does not read it; the layout alone sets the starting
		// content.
		intiUi(context, null);
	}

	public WidgetGouWucheSel(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context, attrs);
	}

	public WidgetGouWucheSel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		intiUi(context, attrs);
	}

	private void intiUi(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_gouwuche_sel, this);
		// 初始化控件
		leftPic = (ImageView) findViewById(R.id.left_icon);
		rightPic = (ImageView) findViewById(R.id.right_icon);
		title = (TextView) findViewById(R.id.title);
		youhuicount = (TextView) findViewById(R.id.youhuicount);
	}
}
