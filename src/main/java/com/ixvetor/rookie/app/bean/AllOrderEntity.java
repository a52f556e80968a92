/*
 * Plain holder of one order row's name, time, state label, total and content, all strings with no
 * checks or conversion.
 */
package com.ixvetor.rookie.app.bean;

/**
 * One row of the order list.
 */
public class AllOrderEntity {
	private String ordername;
	private String time;
	private String stateName;
	/**
	 * The total is text, so no arithmetic, rounding or currency formatting happens here; callers
	 * parse it if they need a number.
	 */
	private String alltotal;
	private String content;

	public String getOrdername() {
		return ordername;
	}

	public void setOrdername(String ordername) {
		this.ordername = ordername;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getAlltotal() {
		return alltotal;
	}

	public void setAlltotal(String alltotal) {
		this.alltotal = alltotal;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
