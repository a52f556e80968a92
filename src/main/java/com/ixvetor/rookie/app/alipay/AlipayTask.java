/*
 * Runs the SDK's synchronous PayTask.pay on a new thread, extracts the status from its text, then
 * posts it through runOnUiThread.
 */
package com.ixvetor.rookie.app.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * Runs the Alipay SDK's pay on a worker thread and hands its resultStatus to the listener on the
 * UI thread.
 */
public final class AlipayTask {
	final Activity activity;
	AlipayResultListener listener;

	public AlipayTask(Activity activity) {
		this.activity = activity;
	}

	public final void setListener(AlipayResultListener listener) {
		this.listener = listener;
	}

	public final void pay(final String orderInfo) {
		new Thread(() -> {
			final String status = resultStatus(new PayTask(activity).pay(orderInfo));
			activity.runOnUiThread(() -> {
				// The field is read when the runnable runs, so a later setListener still gets the
				// status; with none set it is dropped.
				if (listener != null) {
					listener.onResult(status);
				}
			});
		}).start();
	}

	// The answer looks like resultStatus={9000};memo={...};result={...}.
	static String resultStatus(String result) {
		String key = "resultStatus={";
		int start = result == null ? -1 : result.indexOf(key);
		if (start < 0) {
			return "";
		}
		// Example: "resultStatus={42};memo={}" gives start 0+14=14 and the brace at 16, so the
		// result is "42".
		start += key.length();
		int end = result.indexOf('}', start);
		return end < 0 ? "" : result.substring(start, end);
	}
}
