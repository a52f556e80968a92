/*
 * Shows a read-only list of coupons, one row each, with title, amount, validity dates and minimum
 * spend. Each getView inflates a row only when none is recycled, keeps its views in a tagged
 * CouponListViewHolder, then refills every field from the coupon at that position.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.takeout.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 优惠券列表
 */
public final class CouponListAdapter extends BaseAdapter {
	private List coupons;
	private LayoutInflater inflater;

	public CouponListAdapter(Context context, List coupons) {
		this.coupons = coupons;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		// A null list gives an empty list instead of failing.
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
	public final View getView(int position, View convertView, ViewGroup viewGroup) {

		CouponListViewHolder viewHolder = null;
		if (convertView == null) {
			// inflate the layout
			convertView = inflater.inflate(R.layout.item_youhuiquan_look, null);
			// well set up the ViewHolder
			viewHolder = new CouponListViewHolder(this);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.price);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.end_time);
			viewHolder.minMoneyView = (TextView) convertView.findViewById(R.id.use_min_money);

			// store the holder with the view.
			convertView.setTag(viewHolder);
		} else {
			// we've just avoided calling findViewById() on resource every time
			// just use the viewHolder
			viewHolder = (CouponListViewHolder) convertView.getTag();
		}
		YouHuiQuanEntity coupon = (YouHuiQuanEntity) coupons.get(position);
		viewHolder.titleView.setText(coupon.getTitle());
		viewHolder.priceView.setText(coupon.getMoney());
		// Only the first ten characters of each time string are shown; a start or end string
		// shorter than ten characters makes substring throw.
		viewHolder.timeView.setText(new StringBuffer().append(" 有效时间: ").append(coupon.getTime_start().substring(0, 10)).append(" 至 ").append(coupon.getTime_end().substring(0, 10)).toString());
		// Min money must be a numeric string, or the BigDecimal constructor throws
		// NumberFormatException.
		BigDecimal minValue = new BigDecimal(coupon.getMin_money());
		BigDecimal zero = new BigDecimal("0.00");
		// compareTo ignores scale, so "0", "0.0" and "0.00" all pick the all-purpose text, while
		// "20" gives 满20元使用.
		viewHolder.minMoneyView.setText(minValue.compareTo(zero) == 0 ? "全场通用" : new StringBuffer().append("满").append(coupon.getMin_money()).append("元使用").toString());
		return convertView;
	}

}
