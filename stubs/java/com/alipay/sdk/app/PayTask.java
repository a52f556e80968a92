package com.alipay.sdk.app;

// Stand-in for the Alipay SDK pay call; no payment service exists here. pay(orderInfo) blocks
// briefly and answers "resultStatus={6001};memo={用户取消};result={}" (cancelled, unpaid).
// Test hook: PayTask.answerNext(status) makes the next pay() answer with that resultStatus.

import android.app.Activity;

public class PayTask {
	/** The order string of the last pay() call (for tests). */
	public static volatile String lastOrderInfo;
	private static String nextStatus;

	/**
	 * The activity is ignored, unlike the real PayTask, which shows Alipay's payment from it.
	 */
	public PayTask(Activity activity) {
	}

	public static synchronized void answerNext(String resultStatus) {
		nextStatus = resultStatus;
	}

	public String pay(String orderInfo) {
		lastOrderInfo = orderInfo;
		String status;
		synchronized (PayTask.class) {
			status = nextStatus == null ? "6001" : nextStatus;
			nextStatus = null;
		}
		return "resultStatus={" + status + "};memo={" + ("9000".equals(status) ? "" : "用户取消") + "};result={}";
	}
}
