package com.tencent.android.tpush;

// Stand-in for the Tencent XG push manager (obfuscated name): a(context, callback) registers
// nothing and reports success (callback.a()) on the main looper.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class g {
	private g() {
	}

	public static void a(Context context, final c_2 callback) {
		new Handler(Looper.getMainLooper()).post(callback::a);
	}
}
