package com.tencent.stat;

// Stand-in for the Tencent MTA configuration (obfuscated name): the settings calls do nothing.

public final class b_2 {
	private b_2() {
	}

	public static void c() {
	}

	public static void p() {
	}

	public static void a(StatReportStrategy strategy) {
	}
}
