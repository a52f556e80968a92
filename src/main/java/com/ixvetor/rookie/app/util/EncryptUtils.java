package com.ixvetor.rookie.app.util;

/**
 * Same encoding as PasswordUtil.
 */
public class EncryptUtils {

	public static String encrypt(String password) {
		return PasswordUtil.encrypt(password);
	}
}
