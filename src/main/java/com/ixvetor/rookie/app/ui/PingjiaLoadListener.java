/*
 * Writes the average score and review count into the pingjia_avg text, then builds a new
 * ReviewAdapter, attaches it to the list and hands it the entity.
 */
package com.ixvetor.rookie.app.ui;

import android.widget.TextView;

import com.ixvetor.rookie.app.adapter.ReviewAdapter;
import com.ixvetor.rookie.app.bean.PinjiaNeirongEntity;
import com.ixvetor.rookie.app.network.PinjiaListener;
import com.ixvetor.takeout.R;

/**
 * A dish's reviews loaded: the average and count on top, one row per review.
 */
final class PingjiaLoadListener implements PinjiaListener {
	final PingjiaInfoActivity activity;

	PingjiaLoadListener(PingjiaInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(PinjiaNeirongEntity entity) {
		((TextView) activity.findViewById(R.id.pingjia_avg)).setText("平均评分 " + entity.getScore() + " 分（" + entity.getScorenum() + "条评价）");
		// A new adapter per result means a reload replaces the old rows rather than adding to
		// them.
		ReviewAdapter adapter = new ReviewAdapter(activity);
		activity.listView.setAdapter(adapter);
		adapter.setPinjiaData(entity);
	}
}
