/*
 * Caches the title and detail text views of one search result row for reuse.
 */
package com.ixvetor.rookie.app.adapter;

import android.widget.TextView;

/**
 * 地址ViewHolder
 * 
 * 
 */
final class PoiViewHolder {
	TextView titleView;
	TextView detailView;
	final PoiResultAdapter adapter;

	PoiViewHolder(PoiResultAdapter adapter) {
		this.adapter = adapter;
	}
}
