/*
 * Caches a review row's name, time, content and star widget, so the row need not be searched again
 * on each bind; it also holds the adapter that built it.
 */
package com.ixvetor.rookie.app.adapter;

import android.widget.TextView;

import com.ixvetor.rookie.app.widget.WidgetWuXing;

/**
 * 评价ViewHolder
 */
public final class ReviewViewHolder {
	public TextView nameView;
	public TextView timeView;
	public TextView contentView;
	public WidgetWuXing scoreView;

	final ReviewAdapter adapter;

	public ReviewViewHolder(ReviewAdapter reviewAdapter) {
		adapter = reviewAdapter;
	}
}
