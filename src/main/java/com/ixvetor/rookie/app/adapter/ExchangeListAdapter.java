/*
 * Shows point-exchange items with picture, title and point cost, and opens
 * JifenDuihuanWuDetailActivity for a tapped row. The list from the constructor is kept by
 * reference, and each element is cast to JiFenTuijianEntity.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.JiFenTuijianEntity;
import com.ixvetor.rookie.app.ui.JifenDuihuanWuDetailActivity;
import com.ixvetor.takeout.R;

import java.util.ArrayList;

/**
 * 兑换列表: picture, title, points; a row opens the item's detail.
 */
public final class ExchangeListAdapter extends BaseAdapter {
	private ArrayList items;
	private Context context;
	/**
	 * Passed unchanged to the detail screen. Each click reads the value current at tap time, so
	 * setFlag may be called after the rows are drawn.
	 */
	private String flag;

	public ExchangeListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	public final void setFlag(String flag) {
		this.flag = flag;
	}

	@Override
	public final int getCount() {
		// A null list gives zero rows.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_jifen_duihuan, null);
		}
		final JiFenTuijianEntity entity = (JiFenTuijianEntity) items.get(position);
		((AppContext) context.getApplicationContext()).loadImage((ImageView) convertView.findViewById(R.id.pic), entity.getPicUrl());
		((TextView) convertView.findViewById(R.id.title)).setText(entity.getTitle());
		((TextView) convertView.findViewById(R.id.score)).setText(entity.getScore() + "积分");
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, JifenDuihuanWuDetailActivity.class);
				// The entity goes under duihuaninfo and the flag under flag. putExtra accepts the
				// entity only as Serializable or Parcelable.
				intent.putExtra("duihuaninfo", entity);
				intent.putExtra("flag", flag);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
