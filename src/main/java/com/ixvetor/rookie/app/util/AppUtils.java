/*
 * Reads the installed version name and orders version strings segment by segment.
 */
package com.ixvetor.rookie.app.util;

import android.content.Context;

import java.math.BigInteger;

public class AppUtils {

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			// Any lookup failure gives the empty string instead of an exception.
			return "";
		}
	}

	/**
	 * Compares version names part by part, numbers as numbers: "1.10" is after "1.9", "1.0" equals
	 * "1.00". A part that is not a number is compared as text.
	 */
	public static int compareVersion(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// A shorter version is padded with "0" segments, so "1.0" and "1" compare equal.
			String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
			// Digit-only pairs compare as BigIntegers, so "1.10" beats "1.9" with no overflow on
			// long segments. Any other pair compares as text. Only the sign of the result is
			// meaningful.
			int c = p.matches("\\d+") && q.matches("\\d+") ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
