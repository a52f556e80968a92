/*
 * Lists map search results, one row per PoiItem, showing its title and snippet. The list is fixed
 * at construction. getView inflates a row only when none is recycled, caches its two text views in
 * a tagged PoiViewHolder, and fills them from the item at that position.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ixvetor.takeout.R;

import java.util.List;

/**
 * 地址选择适配器
 * 
 */
public final class PoiResultAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items;

	public PoiResultAdapter(Context context, List list) {
		items = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		// A null list gives an empty list instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Unlike the other adapters, which return the position, this returns the PoiItem itself,
		// so a result from getItemAtPosition can be cast straight to PoiItem.
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PoiViewHolder viewHolder = null;
		if (convertView == null) {
			// inflate the layout
			convertView = inflater.inflate(R.layout.item_selarea_result, null);
			// well set up the ViewHolder
			viewHolder = new PoiViewHolder(this);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.detailView = (TextView) convertView.findViewById(R.id.tv_detail);
			// store the holder with the view.
			convertView.setTag(viewHolder);
		} else {
			// we've just avoided calling findViewById() on resource every time
			// just use the viewHolder
			viewHolder = (PoiViewHolder) convertView.getTag();
		}
		PoiItem item = (PoiItem) items.get(position);
		viewHolder.titleView.setText(item.getTitle());
		viewHolder.detailView.setText(item.getSnippet());
		return convertView;
	}

}
