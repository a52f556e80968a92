/*
 * Plain holder of one home block's two titles, size, image address and link, all strings set and
 * read unchanged.
 */
package com.ixvetor.rookie.app.bean;

/**
 * A middle block of the home page (advert_index_news).
 */
public class MidTypeInfo {
	private String title;
	private String title_1;
	/**
	 * Width and height are text; any caller using them as numbers must parse both and handle empty
	 * or bad values.
	 */
	private String width;
	private String height;
	private String imageurl;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle_1() {
		return title_1;
	}

	public void setTitle_1(String title_1) {
		this.title_1 = title_1;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
