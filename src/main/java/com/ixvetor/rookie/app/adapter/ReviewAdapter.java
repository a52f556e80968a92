/*
 * Lists the reviews held by one PinjiaNeirongEntity, showing reviewer, time, text and a star
 * rating for each entry. setPinjiaData replaces the whole data set and redraws; until it is called
 * the list is empty. getView reuses a tagged ReviewViewHolder and refills all four views every
 * time.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.PinjiaItemEntity;
import com.ixvetor.rookie.app.bean.PinjiaNeirongEntity;
import com.ixvetor.rookie.app.widget.WidgetWuXing;
import com.ixvetor.takeout.R;

/**
 * 评价Adapter
 */
public final class ReviewAdapter extends BaseAdapter {

	private PinjiaNeirongEntity pinjiaData;
	private LayoutInflater inflater;

	public ReviewAdapter(Context context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final void setPinjiaData(PinjiaNeirongEntity pinjiaData) {
		this.pinjiaData = pinjiaData;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// Once data is set, getPinjiaList must not return null, or counting fails.
		return pinjiaData == null ? 0 : pinjiaData.getPinjiaList().size();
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

		ReviewViewHolder viewHolder = null;
		if (convertView == null) {
			// inflate the layout
			convertView = inflater.inflate(R.layout.item_pingjia_look, null);
			// well set up the ViewHolder
			viewHolder = new ReviewViewHolder(this);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.pingjia_ren);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.pingjia_time);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.pingjia_content);
			viewHolder.scoreView = (WidgetWuXing) convertView.findViewById(R.id.pingjia_score);
			// store the holder with the view.
			convertView.setTag(viewHolder);
		} else {
			// we've just avoided calling findViewById() on resource every time
			// just use the viewHolder
			viewHolder = (ReviewViewHolder) convertView.getTag();
		}
		// getPinjiaList is read again on every bind, so each row follows that list as it stands
		// when drawn.
		PinjiaItemEntity user = (PinjiaItemEntity) pinjiaData.getPinjiaList().get(position);
		viewHolder.nameView.setText(user.pingjia_ren);
		viewHolder.timeView.setText(user.pingjia_time);
		// The star count comes from Integer.valueOf on the text before any dot: "0.5" gives 0
		// stars, while an empty grade or ".5" leaves an empty string and throws
		// NumberFormatException.
		viewHolder.contentView.setText(user.pingjia_ren_content);
		// A grade of "4.5" gives 4 stars, "5" gives 5.
		String grade = user.pingjia_grade;
		// only the integer part of the grade is shown as stars
		viewHolder.scoreView.setStarScore(Integer.valueOf(grade.contains(".") ? grade.substring(0, grade.indexOf(".")) : grade));
		return convertView;
	}
}
