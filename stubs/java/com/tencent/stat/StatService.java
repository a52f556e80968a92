package com.tencent.stat;

// Stand-in for the Tencent MTA page statistics: onResume and onPause report nothing.

import android.content.Context;

public final class StatService {
	private StatService() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
