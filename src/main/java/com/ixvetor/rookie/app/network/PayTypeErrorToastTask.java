/*
 * Shows the server's info message as a one-second toast. PayTypeYouHuiCallback posts it through
 * runOnUiThread when the reply code is not 200.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class PayTypeErrorToastTask implements Runnable {
	
	final PayTypeYouHuiCallback owner;
	private final String msg;
	PayTypeErrorToastTask(PayTypeYouHuiCallback callback,String msg){
		owner = callback;
		this.msg  = msg;
	}
	
	@Override
	public void run() {
		ToastUtil.show(owner.owner.context,msg, 1000);
	}
}
