package com.tencent.android.tpush;

// Stand-in for the Tencent XG push manager: registerPush(context, callback) registers nothing and
// reports success (callback.onSuccess, with no device token) on the main looper.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class XGPushManager {
	private XGPushManager() {
	}

	public static void registerPush(Context context, final XGIOperateCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null, 0));
	}
}
