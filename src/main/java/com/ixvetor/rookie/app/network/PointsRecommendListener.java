/*
 * Receives the hot exchange items, possibly an empty list, from PointsRecommendCallback.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.JiFenTuijianEntity;

import java.util.List;

public interface PointsRecommendListener {
	void onResult(List<JiFenTuijianEntity> list);
}
