/*
 * Cart header that shows the subtotal, discount and total as labelled amounts, plus an image whose
 * click listener the caller supplies. Each price setter wraps the given string between a fixed
 * Chinese label and the 元 unit, then sets the text. setTotalPrice also keeps the raw total in
 * nowSpendMondy, which the getter returns.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.takeout.R;

public class WidgetGouWucheHeader extends RelativeLayout {

	private TextView totalPrice;
	private TextView xiaoji;
	private TextView youhui;
	private ImageView useYouhuiQuan;

	private AppContext appContext;
	private Context context;

	/**
	 * Holds the raw total string without label or unit; it is null until setTotalPrice or its
	 * setter runs.
	 */
	private String nowSpendMondy;

	public String getNowSpendMondy() {
		return nowSpendMondy;
	}

	public void setNowSpendMondy(String nowSpendMondy) {
		// Changes only the stored value; the displayed total text is not updated.
		this.nowSpendMondy = nowSpendMondy;
	}

	public void setXiaoji(String price) {
		// The input is used as given: "12.5" becomes 小计:12.5元, and a null string becomes 小计:null元.
		StringBuffer sb = new StringBuffer();
		sb.append("小计:").append(price).append("元");
		xiaoji.setText(sb.toString());
	}

	public void setYouhui(String youhuiquan) {
		StringBuffer sb = new StringBuffer();
		sb.append("优惠:").append(youhuiquan).append("元");
		youhui.setText(sb.toString());
	}

	public void setTotalPrice(String total) {
		StringBuffer sb = new StringBuffer();
		sb.append("总金额:").append(total).append("元");
		// Stored together with the text, so getNowSpendMondy matches the last total shown by this
		// method.
		nowSpendMondy = total;
		totalPrice.setText(sb.toString());
	}

	public void setBtnClickListener(OnClickListener listener) {
		useYouhuiQuan.setOnClickListener(listener);
	}

	public WidgetGouWucheHeader(Context context) {
		super(context);
		intiUi(context);
	}

	public WidgetGouWucheHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context);
	}

	public WidgetGouWucheHeader(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		intiUi(context);
	}

	private void intiUi(Context context) {
		this.context = context;
		// The cast requires the application object to be an AppContext; otherwise construction
		// throws ClassCastException.
		appContext = (AppContext) context.getApplicationContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_gouwuche_header, this);
		totalPrice = (TextView) findViewById(R.id.total_price);
		xiaoji = (TextView) findViewById(R.id.xiaoji_price);
		youhui = (TextView) findViewById(R.id.youhui);
		useYouhuiQuan = (ImageView) findViewById(R.id.use_youhui);
	}

}
