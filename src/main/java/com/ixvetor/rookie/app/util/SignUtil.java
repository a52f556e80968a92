/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex digits. Checked failures are
 * rethrown as an unchecked IllegalStateException.
 */
package com.ixvetor.rookie.app.util;

import java.security.MessageDigest;

/**
 * Request key and password encoding: lowercase hex MD5 of the UTF-8 bytes.
 */
public class SignUtil {

	public static String sign(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				// Masking with 0xff makes a negative byte print as two hex digits: byte -1 gives
				// "ff" and byte 5 gives "05".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
