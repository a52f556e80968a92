package com.tencent.stat;

// Stand-in for the Tencent MTA report strategy.

public enum StatReportStrategy {
	APP_LAUNCH
}
