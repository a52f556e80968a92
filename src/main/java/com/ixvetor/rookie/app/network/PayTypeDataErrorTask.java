/*
 * Shows a fixed one-second toast saying the pay-type discount data from the server was bad;
 * PayTypeYouHuiCallback posts it when parsing fails.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class PayTypeDataErrorTask implements Runnable {
	final PayTypeYouHuiCallback owner;
	
	PayTypeDataErrorTask(PayTypeYouHuiCallback callback){
		owner = callback;
	}
	
	@Override
	public void run() {
		ToastUtil.show(owner.owner.context,  "获取支付方式优惠，服务器数据错误", 1000);
	}
}
