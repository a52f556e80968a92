/*
 * Opens the exchange list with the loaded items of one points category, passing the title, the
 * category id and the items as extras.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;

import com.ixvetor.rookie.app.bean.JiFenTuijianEntity;
import com.ixvetor.rookie.app.network.PointsRecommendListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one category loaded: they open in the exchange list, titled by the category.
 */
final class ScoreItemLoadListener implements PointsRecommendListener {
	/**
	 * Indexed by category id minus one, so ids "1" to "5" are the only ones with a title.
	 */
	static final String[] TITLES = { "积分专区", "优惠", "充值", "游戏", "本地" };

	final JifenShangcheActivity activity;
	final String id;

	ScoreItemLoadListener(JifenShangcheActivity activity, String id) {
		this.activity = activity;
		this.id = id;
	}

	@Override
	public final void onResult(List<JiFenTuijianEntity> list) {
		Intent intent = new Intent(activity, JifenDuihuanListActivity.class);
		// For example, id "2" gives TITLES[1]. An id that is not a number, or that lies outside 1
		// to 5, throws here before the screen opens.
		intent.putExtra("title", TITLES[Integer.parseInt(id) - 1]);
		intent.putExtra("flag", id);
		intent.putParcelableArrayListExtra("infolist", new ArrayList<JiFenTuijianEntity>(list));
		activity.startActivity(intent);
	}
}
