/*
 * Wraps a RechargeHistoryLoader and forwards every call to it; the job field is the only
 * difference.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

/**
 * 获取消费记录: RechargeHistoryLoader with the spend-history job (same record shape).
 */
public final class SpendRecordLoader {

	private final RechargeHistoryLoader loader;

	public SpendRecordLoader(Context context) {
		loader = new RechargeHistoryLoader(context);
		// This is set in the constructor, before any call can reach loadHistory, so every load
		// uses the spend-history job.
		loader.job = "get_spend_history";
	}

	public final void setShowProgress(boolean showProgress) {
		loader.setShowProgress(showProgress);
	}

	public final void setListener(RechargeListener listener) {
		loader.setListener(listener);
	}

	public final void loadHistory(String loginName, String loginPwd, String lastId) {
		loader.loadHistory(loginName, loginPwd, lastId);
	}
}
