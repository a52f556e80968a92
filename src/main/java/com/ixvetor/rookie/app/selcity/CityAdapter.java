/*
 * ListView adapter over CityItem rows. The header rule in getView needs the rows of one group to
 * be adjacent.
 */
package com.ixvetor.rookie.app.selcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.takeout.R;

import java.util.List;

/**
 * City list; the group name is shown above the first city of each group.
 */
public class CityAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<CityItem> items;

	public CityAdapter(Context context, List<CityItem> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getItem and getView are never asked for a position.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_city, parent, false);
		}
		TextView letterView = (TextView) convertView.findViewById(R.id.tv_letter);
		TextView cityView = (TextView) convertView.findViewById(R.id.tv_city);
		CityItem item = items.get(position);
		String letter = item.getLetter();
		// A header shows at row 0 and wherever the letter changes, e.g. letters 热门城市, 热门城市, A, A,
		// B show headers at rows 0, 2 and 4. getLetter must not return null.
		if (position == 0 || !letter.equals(items.get(position - 1).getLetter())) {
			letterView.setText(letter);
			letterView.setVisibility(View.VISIBLE);
		} else {
			// Recycled views may come from header rows, so the header is hidden explicitly.
			letterView.setVisibility(View.GONE);
		}
		cityView.setText(item.getName());
		return convertView;
	}
}
