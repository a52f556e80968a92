package cn.sharesdk.framework;

// Stand-in for ShareSDK: initSDK does nothing (no share service here; see the app's
// sharesdk.ShareHelper, which keeps the last share for tests).

import android.content.Context;

public final class ShareSDK {
	private ShareSDK() {
	}

	public static void initSDK(Context context) {
	}
}
