/*
 * Collects share settings in public fields through plain setters, then show records the instance
 * in the static last field.
 */
package com.ixvetor.rookie.app.sharesdk;

import android.content.Context;

/**
 * One-key share over ShareSDK. No share service exists here (ShareSDK is a stand-in), so show()
 * sends nothing: it keeps this share in {@link #last}, where a test can read what was handed over.
 */
public final class ShareHelper {
	/** The last share shown. */
	public static volatile ShareHelper last;

	public boolean ssoDisabled;
	public String notificationTitle;
	public String title;
	public String titleUrl;
	public String text;
	public OnekeyShareTheme theme;
	public String imageUrl;
	public String url;
	public String comment;
	public String site;
	public String siteUrl;

	/**
	 * Does nothing, so calling it is optional.
	 */
	public final void init() {
	}

	public final void disableSSOWhenAuthorize() {
		ssoDisabled = true;
	}

	/**
	 * setNotification and setNotificationTitle write the same field, so whichever runs last wins.
	 */
	public final void setNotification(String notificationTitle) {
		this.notificationTitle = notificationTitle;
	}

	public final void setNotificationTitle(String notificationTitle) {
		this.notificationTitle = notificationTitle;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final void setTheme(OnekeyShareTheme theme) {
		this.theme = theme;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setComment(String comment) {
		this.comment = comment;
	}

	public final void setSite(String site) {
		this.site = site;
	}

	public final void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public final void show(Context context) {
		// Each call replaces the previous value, so last holds only the newest share. volatile
		// makes the write visible to readers on other threads.
		last = this;
	}
}
