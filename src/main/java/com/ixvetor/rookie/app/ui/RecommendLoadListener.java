/*
 * Rebuilds the recommendation block on the UI thread: removes the old rows, inflates
 * item_jifen_duihuan for each entry, fills in picture, title and score, and gives each row a click
 * that opens JifenDuihuanWuDetailActivity.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.JiFenTuijianEntity;
import com.ixvetor.rookie.app.network.PointsRecommendListener;
import com.ixvetor.takeout.R;

import java.util.List;

/**
 * Hot items (reported on the worker thread): one row each in the recommendation block; a row opens
 * the item's detail.
 */
final class RecommendLoadListener implements PointsRecommendListener {
	final JifenShangcheActivity activity;

	RecommendLoadListener(JifenShangcheActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(final List<JiFenTuijianEntity> list) {
		// Views may only be changed on the UI thread, so the whole rebuild is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Removing first means a repeated result replaces the rows instead of doubling
				// them.
				activity.recommendLay.removeAllViews();
				LayoutInflater inflater = LayoutInflater.from(activity);
				for (final JiFenTuijianEntity entity : list) {
					// Inflating with the parent but false applies the parent's layout params
					// without attaching the row; addView below attaches it.
					View row = inflater.inflate(R.layout.item_jifen_duihuan, activity.recommendLay, false);
					((AppContext) activity.getApplicationContext()).loadImage((ImageView) row.findViewById(R.id.pic), entity.getPicUrl());
					((TextView) row.findViewById(R.id.title)).setText(entity.getTitle());
					((TextView) row.findViewById(R.id.score)).setText(entity.getScore() + "积分");
					row.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(activity, JifenDuihuanWuDetailActivity.class);
							// The entity travels under "duihuaninfo", so its class must be
							// Serializable or Parcelable for putExtra; "flag" carries its type.
							intent.putExtra("duihuaninfo", entity);
							intent.putExtra("flag", entity.getType());
							activity.startActivity(intent);
						}
					});
					activity.recommendLay.addView(row);
				}
			}
		});
	}
}
