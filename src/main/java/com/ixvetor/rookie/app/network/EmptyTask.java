/*
 * A Runnable that does nothing when run; PointsRecommendCallback posts it after a parse failure.
 */
package com.ixvetor.rookie.app.network;

final class EmptyTask implements Runnable {

	final PointsRecommendCallback owner;
	
	EmptyTask(PointsRecommendCallback callback){
		owner = callback;
	}
	
	@Override
	public void run() {
	}
}
