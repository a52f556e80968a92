/*
 * Shows either top-up records or spending records in one list, switched by showPlus. Colors are
 * resolved once in the constructor. setItems swaps the list and the mode together and redraws.
 * Each row shows the record's time, a title taken from its remark or a default, and the amount,
 * either green as it is or orange with a leading minus.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.RechargeRecordEntity;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.takeout.R;

import java.util.List;

/**
 * 充值和消费记录
 */
public final class RechargeRecordAdapter extends BaseAdapter {
	private List items;
	/**
	 * Defaults to true, so records passed to the constructor are shown as top-ups until setItems
	 * says otherwise.
	 */
	private boolean showPlus = true;// true: 充值记录, false: 消费记录
	private Context context;
	private int greenColor;
	private int orangeColor;

	public RechargeRecordAdapter(Context context, List objects) {
		this.context = context;
		Resources resource = context.getResources();
		greenColor = resource.getColor(R.color.genzong_green);
		orangeColor = resource.getColor(R.color.orange);
		items = objects;
	}

	/**
	 * Both fields change before notifyDataSetChanged, so the next redraw uses the new list and the
	 * new mode together.
	 */
	public final void setItems(List alllist, boolean showPlus) {
		this.items = alllist;
		this.showPlus = showPlus;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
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

		RechargeRecordViewHolder viewHolder = null;
		if (convertView == null) {
			// inflate the layout
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_jifen_userecord, null);
			// well set up the ViewHolder
			viewHolder = new RechargeRecordViewHolder(this);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
			viewHolder.scoreView = (TextView) convertView.findViewById(R.id.score);
			// store the holder with the view.
			convertView.setTag(viewHolder);
		} else {
			// we've just avoided calling findViewById() on resource every time
			// just use the viewHolder
			viewHolder = (RechargeRecordViewHolder) convertView.getTag();
		}
		RechargeRecordEntity convertor = (RechargeRecordEntity) items.get(position);
		viewHolder.timeView.setText(convertor.getTime());
		String cost = convertor.getMoney();
		String remark = convertor.getRemark();
		// A remark that is empty or is the literal text "null" falls back to the default title, so
		// such records still get a label.
		if (showPlus) {
			// 充值纪录
			viewHolder.titleView.setText(!StringUtils.isEmpty(remark) && !"null".equals(remark) ? convertor.getRemark() : "系统赠送");
			viewHolder.scoreView.setTextColor(greenColor);
			viewHolder.scoreView.setText(cost);
		} else {
			viewHolder.titleView.setText(!StringUtils.isEmpty(remark) && !"null".equals(remark) ? convertor.getRemark() : "系统消费");
			viewHolder.scoreView.setTextColor(orangeColor);
			// The sign is added as text, so an amount of "30" shows as "-30".
			viewHolder.scoreView.setText("-" + cost);
		}
		return convertView;
	}

}
