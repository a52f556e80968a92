package com.tencent.android.tpush;

// Stand-in for the Tencent XG push registration callback (obfuscated name): a() = registered,
// b() = failed.

public interface c_2 {
	void a();

	void b();
}
