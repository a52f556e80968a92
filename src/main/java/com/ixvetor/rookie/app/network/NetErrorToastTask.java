/*
 * Shows the net_connect_err string resource as a one-second toast. PointsRecommendCallback posts
 * it through runOnUiThread when the request fails at the network level.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

final class NetErrorToastTask implements Runnable {
	
	final PointsRecommendCallback owner;
	
	NetErrorToastTask(PointsRecommendCallback callback){
		owner = callback;
	}
	
	@Override
	public void run() {
		ToastUtil.show(owner.owner.context, owner.owner.context.getResources().getString(R.string.net_connect_err), 1000);
	}
}
