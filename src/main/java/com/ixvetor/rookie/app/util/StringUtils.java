/*
 * Small string checks. The regex checks use String.matches, which must match the whole string.
 * getCharLength requires a non-null string, unlike the null-tolerant checks.
 */
package com.ixvetor.rookie.app.util;

public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/** 11 digits starting with 1. */
	public static boolean isPhoneNumber(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	/** Length with each CJK (non-Latin-1) character counted as 2. */
	public static int getCharLength(String s) {
		int n = 0;
		for (int i = 0; i < s.length(); i++) {
			// Example: "ab中" counts 1+1+2 = 4.
			n += s.charAt(i) > 0xff ? 2 : 1;
		}
		return n;
	}

	/** 6-16 letters or digits. */
	public static boolean isValidPassword(String s) {
		return s != null && s.matches("[A-Za-z0-9]{6,16}");
	}
}
