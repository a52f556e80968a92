/*
 * Shows one text row per item from a layout whose root view is itself a TextView, which the cast
 * in getView relies on. Subclasses change only label, which turns an item into the row text. The
 * base label treats each item as a String.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.takeout.R;

import java.util.List;

/**
 * 游戏服务器列表: one server name per row.
 */
public class GameServerAdapter extends BaseAdapter {
	private List items;
	private Context context;

	public GameServerAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_game_area, null);
		}
		((TextView) convertView).setText(label(items.get(position)));
		return convertView;
	}

	/**
	 * The hook subclasses override. The default cast throws ClassCastException if an item is not a
	 * String.
	 */
	String label(Object item) {
		return (String) item;
	}
}
