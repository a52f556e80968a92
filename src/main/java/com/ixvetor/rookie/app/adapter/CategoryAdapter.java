/*
 * Shows the menu categories with name and count, highlighting the item marked selected, and
 * reports a tap by position to the SelectListener. The adapter never changes an item's selected
 * flag itself. To move the highlight, the caller must update the items and call setItems or
 * otherwise notify a change.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.CategoryItem;
import com.ixvetor.takeout.R;

import java.util.List;

/**
 * 菜单分类: the category list on the left of the menu; a tap tells the select listener.
 */
public final class CategoryAdapter extends BaseAdapter {

	public interface SelectListener {
		void onSelect(int position);
	}

	private List<CategoryItem> items;
	private LayoutInflater inflater;
	private SelectListener listener;

	public CategoryAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setItems(List<CategoryItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setSelectListener(SelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Zero rows until setItems is given a list.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_fenlei_type, null);
		}
		CategoryItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.count)).setText(item.getCount());
		convertView.setSelected(item.isSelected());
		// Both selected state and background are set in each branch, because the row may be
		// recycled from a row in the other state.
		convertView.setBackgroundResource(item.isSelected() ? R.color.fenlei_selected
				: R.color.fenlei_normal);
		// A new listener per bind captures this row's position, replacing the one a recycled view
		// carried.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSelect(position);
				}
			}
		});
		return convertView;
	}
}
