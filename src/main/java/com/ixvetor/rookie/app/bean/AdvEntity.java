/*
 * Plain serializable holder of a banner's content, image address, title and link, all strings
 * stored and returned unchanged.
 */
package com.ixvetor.rookie.app.bean;

import java.io.Serializable;

/**
 * A home banner (advert).
 */
public class AdvEntity implements Serializable {
	/**
	 * Fixed, so serialized copies stay readable across builds while the fields stay compatible;
	 * changing it rejects older streams.
	 */
	private static final long serialVersionUID = 1L;

	private String content;
	private String imagesurl;
	private String title;
	private String url;

	public String getContent() {
		return content;
	}

	public void setContents(String content) {
		this.content = content;
	}

	public String getImagesurl() {
		return imagesurl;
	}

	public void setImagesurl(String imagesurl) {
		this.imagesurl = imagesurl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
