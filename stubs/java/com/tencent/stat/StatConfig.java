package com.tencent.stat;

// Stand-in for the Tencent MTA configuration: the settings calls do nothing. c() and p() are two
// further no-argument settings calls the app makes at start.

public final class StatConfig {
	private StatConfig() {
	}

	public static void c() {
	}

	public static void p() {
	}

	public static void setStatSendStrategy(StatReportStrategy strategy) {
	}
}
