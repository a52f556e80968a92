/*
 * Lists coupons so that one can be picked. Each row is drawn like the read-only coupon list, plus
 * a radio image that reflects the coupon's selected flag. The coupon list, context and app fields
 * are package-visible so that CouponSelectClickListener can clear other selections, record the
 * choice in the app and close the host screen. getView reuses a tagged holder and attaches a new
 * click listener on each bind.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.takeout.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 选择优惠券
 */
public final class CouponSelectAdapter extends BaseAdapter {
	List coupons;
	Context context;
	/**
	 * The cast assumes the application object is an AppContext.
	 */
	AppContext app;
	private LayoutInflater inflater;

	public CouponSelectAdapter(Context context, List coupons) {
		this.context = context;
		app = (AppContext) context.getApplicationContext();
		this.coupons = coupons;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return coupons == null ? 0 : coupons.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CouponSelectViewHolder viewHolder = null;
		if (convertView == null) {
			// inflate the layout
			convertView = inflater.inflate(R.layout.item_youhuiquan_sel, null);
			// well set up the ViewHolder
			viewHolder = new CouponSelectViewHolder(this);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.price);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.end_time);
			viewHolder.radioView = (ImageView) convertView.findViewById(R.id.radio_btn);
			viewHolder.minMoneyView = (TextView) convertView.findViewById(R.id.use_min_money);
			// store the holder with the view.
			convertView.setTag(viewHolder);
		} else {
			// we've just avoided calling findViewById() on resource every time
			// just use the viewHolder
			viewHolder = (CouponSelectViewHolder) convertView.getTag();
		}
		YouHuiQuanEntity coupon = (YouHuiQuanEntity) coupons.get(position);
		viewHolder.titleView.setText(coupon.getTitle());
		viewHolder.priceView.setText(coupon.getMoney());
		// Assumes both time strings hold at least ten characters; only that prefix is shown.
		viewHolder.timeView.setText(new StringBuffer().append(" 有效时间: ").append(coupon.getTime_start().substring(0, 10))
				.append(" 至 ").append(coupon.getTime_end().substring(0, 10)).toString());
		BigDecimal minValue = new BigDecimal(coupon.getMin_money());
		BigDecimal zero = new BigDecimal("0.00");
		// Zero is tested with compareTo, which ignores scale, so any spelling of zero, such as "0"
		// or "0.00", shows the all-purpose text.
		viewHolder.minMoneyView.setText(minValue.compareTo(zero) == 0 ? "全场通用" : new StringBuffer().append("满")
				.append(coupon.getMin_money()).append("元使用").toString());

		// Both branches set the image, so a recycled row never keeps the previous coupon's radio
		// state.
		if (coupon.isSelcted()) {
			viewHolder.radioView.setImageResource(R.drawable.radio_selected);
		} else {
			viewHolder.radioView.setImageResource(R.drawable.radio);
		}

		// A fresh listener on each bind ties the row to the coupon now at this position, not the
		// one it showed before it was recycled.
		convertView.setOnClickListener(new CouponSelectClickListener(this, coupon));
		return convertView;
	}

}
