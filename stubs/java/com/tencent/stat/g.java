package com.tencent.stat;

// Stand-in for the Tencent MTA page statistics (obfuscated name): a = resume, b = pause; nothing
// is reported.

import android.content.Context;

public final class g {
	private g() {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
