/*
 * Runnable that ends the dish list's pull-to-refresh and stamps the current time as its last
 * refresh time.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.util.TimeUtils;

/**
 * Stops the refresh spinner of the dish list.
 */
final class FenleiDelayTask implements Runnable {
	final QuanbuFenleiActivity activity;

	FenleiDelayTask(QuanbuFenleiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.yulanList.stopRefresh();
		activity.yulanList.setRefreshTime(TimeUtils.getCurrentTime());
	}
}
