/*
 * Shows a server-supplied message as a one-second toast. PointsRecommendCallback posts it through
 * runOnUiThread, and it reaches the context through the callback's loader.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class ErrorToastTask implements Runnable {
	
	final PointsRecommendCallback owner;
	private final String msg;
	ErrorToastTask(PointsRecommendCallback callback, String msg){
		this.owner = callback;
		this.msg  = msg;
	}
	@Override
	public void run() {
		ToastUtil.show(owner.owner.context,msg, 1000);
	}
}
