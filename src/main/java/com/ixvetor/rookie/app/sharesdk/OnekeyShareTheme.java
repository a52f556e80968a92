/*
 * Two named looks a share can carry, set via ShareHelper.setTheme.
 */
package com.ixvetor.rookie.app.sharesdk;

/**
 * Look of the one-key share sheet.
 */
public enum OnekeyShareTheme {
	CLASSIC, SKYBLUE
}
