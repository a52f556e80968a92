/*
 * Compound row built from an inflated layout: a left picture and text, a right text, and an image
 * that acts as a radio button. The constructors inflate the layout into this view and read the
 * picture and both texts from the complexRadio styleable attributes. The checked flag is plain
 * state: setRadioBtnPic derives it from the image it shows, while setChecked changes it without
 * touching the image.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.takeout.R;

public class WidgetComplexRadio extends RelativeLayout {
	private ImageView leftPic;
	private TextView leftTxt;
	private TextView rightTxt;

	private ImageView radioBtn;
	private boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * 设置右边按钮
	 */
	public void setRadioBtnPic(int resId) {
		radioBtn.setImageResource(resId);
		// The flag follows the image: R.drawable.radio means unchecked, and any other resource id
		// means checked.
		if (R.drawable.radio == resId) {
			isChecked = false;
		}else{
			isChecked = true;
		}
	}

	public void setRightTxt(String str) {
		rightTxt.setText(str);
	}

	/**
	 * 设置文字颜色
	 */
	public void setRightTxtColor(int color) {
		rightTxt.setTextColor(color);
	}

	public void setRadioBtnClickListener(OnClickListener radioBtnListener) {
		// The listener is attached to the radio image only, so taps elsewhere on the row do not
		// reach it.
		radioBtn.setOnClickListener(radioBtnListener);
	}

	public WidgetComplexRadio(Context context) {
		super(context);
		intiUi(context, null);
	}

	public WidgetComplexRadio(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context, attrs);
	}

	public WidgetComplexRadio(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		intiUi(context, attrs);
	}

	private void intiUi(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this as root attaches the layout's views as children, so the findViewById calls
		// below can find them.
		inflater.inflate(R.layout.widget_complex_radio, this);
		// 初始化控件
		leftTxt = (TextView) findViewById(R.id.left_txt);
		rightTxt = (TextView) findViewById(R.id.right_txt);
		leftPic = (ImageView) findViewById(R.id.left_pic);
		radioBtn = (ImageView) findViewById(R.id.radio_btn);
		// 属性操作
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.complexRadio);
		// 左边图片
		int resourceId = a.getResourceId(R.styleable.complexRadio_crSidePic, -1);
		leftPic.setImageResource(resourceId);
		// 左边文字
		String leftTxt_ = a.getString(R.styleable.complexRadio_crLeftTxt);
		leftTxt.setText(leftTxt_);
		// 右边文字
		String rightTxt_ = a.getString(R.styleable.complexRadio_crRightTxt);
		rightTxt.setText(rightTxt_);
		// The TypedArray is recycled only after every attribute has been read.
		a.recycle();
	}

}
