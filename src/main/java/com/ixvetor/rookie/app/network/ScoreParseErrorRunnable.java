/*
 * Shows the score parse error toast on the UI thread, reaching the context through the callback's
 * ScoreSubmitter.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class ScoreParseErrorRunnable implements Runnable {

	final ScoreCallback callback;
	
	ScoreParseErrorRunnable(ScoreCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		ToastUtil.show(callback.owner.context, "产品评价，服务器数据解析错误", 1000);				
	}

}
