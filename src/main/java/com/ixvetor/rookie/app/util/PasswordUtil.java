/*
 * Encodes a password the same way request signatures are encoded, so identical input always gives
 * the same 32-character hex string.
 */
package com.ixvetor.rookie.app.util;

/**
 * The one password encoding (sent as loginpwd): lowercase hex MD5.
 */
public class PasswordUtil {

	public static String encrypt(String password) {
		return SignUtil.sign(password);
	}
}
