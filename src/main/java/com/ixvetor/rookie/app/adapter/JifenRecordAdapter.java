/*
 * Shows point records as rows of remark, time and signed amount, one RechargeRecordEntity per
 * element. The list passed to the constructor is kept by reference and may be null, which gives no
 * rows.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.RechargeRecordEntity;
import com.ixvetor.takeout.R;

import java.util.List;

/**
 * 积分记录: title, time and points (the record's money field holds the points).
 */
public final class JifenRecordAdapter extends BaseAdapter {
	private List items;
	private Context context;

	public JifenRecordAdapter(Context context, List objects) {
		this.context = context;
		items = objects;
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_jifen_userecord, null);
		}
		RechargeRecordEntity record = (RechargeRecordEntity) items.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(record.getRemark());
		((TextView) convertView.findViewById(R.id.time)).setText(record.getTime());
		TextView scoreView = (TextView) convertView.findViewById(R.id.score);
		scoreView.setText(record.getMoney());
		// A value beginning with "-" is a deduction and is drawn orange; anything else is green.
		// For example, "-20" is orange and "50" is green. The money value must not be null here.
		scoreView.setTextColor(context.getResources().getColor(record.getMoney().startsWith("-") ? R.color.orange : R.color.genzong_green));
		return convertView;
	}
}
