/*
 * Lists the products still awaiting a review with picture, name, price and quantity, and opens
 * PingjiaTijiaoActivity for the row whose review button is tapped. Rows come from the list given
 * to setData, and each element is cast to WeiPingjiaOrderEntity, so the list must hold only that
 * type.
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
import com.ixvetor.rookie.app.bean.WeiPingjiaOrderEntity;
import com.ixvetor.rookie.app.ui.PingjiaTijiaoActivity;
import com.ixvetor.takeout.R;

import java.util.List;

/**
 * 未评价商品列表; the "评价" button opens the review form.
 */
public final class EvaluationAdapter extends BaseAdapter {
	private List items;
	private Context context;

	public EvaluationAdapter(Context context) {
		this.context = context;
	}

	public final void setData(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// No rows until setData; a null list also counts as empty.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_weipingjia, null);
		}
		final WeiPingjiaOrderEntity entity = (WeiPingjiaOrderEntity) items.get(position);
		((AppContext) context.getApplicationContext()).loadImage((ImageView) convertView.findViewById(R.id.pic), entity.getImages());
		((TextView) convertView.findViewById(R.id.name)).setText(entity.getProductname());
		((TextView) convertView.findViewById(R.id.price)).setText("￥" + entity.getSaleprice());
		((TextView) convertView.findViewById(R.id.num)).setText("x" + entity.getNum());
		// A fresh listener per bind captures this row's entity, so a recycled view never opens the
		// product it showed before.
		convertView.findViewById(R.id.pingjia_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, PingjiaTijiaoActivity.class);
				// The entity travels under the key pinjiainfo. putExtra accepts it only as
				// Serializable or Parcelable.
				intent.putExtra("pinjiainfo", entity);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
