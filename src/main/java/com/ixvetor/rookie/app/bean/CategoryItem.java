/*
 * Plain holder of a category's name, count string, unparsed dish JSON and a selection flag.
 */
package com.ixvetor.rookie.app.bean;

/**
 * A menu category; data is its dish list as JSON text.
 */
public class CategoryItem {
	private String name;
	private String count;
	/**
	 * Kept as text, so malformed JSON fails only where a reader parses it.
	 */
	private String data;
	/**
	 * Stays false until setSelected(true) is called.
	 */
	private boolean selected;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
