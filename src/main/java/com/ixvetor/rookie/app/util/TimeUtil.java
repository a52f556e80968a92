package com.ixvetor.rookie.app.util;

/**
 * Same as TimeUtils.
 */
public class TimeUtil {

	public static String getCurrentTime() {
		return TimeUtils.getCurrentTime();
	}

	public static String getRefreshTime() {
		return TimeUtils.getCurrentTime();
	}
}
