/*
 * Plain serializable holder: seven String fields with getters and setters, plus a boolean flag
 * that only changes through setSelcted.
 */
package com.ixvetor.rookie.app.bean;

import java.io.Serializable;

/**
 * A coupon.
 */
public class YouHuiQuanEntity implements Serializable {
	/**
	 * A fixed serialVersionUID lets Java serialization read back instances written by any build of
	 * this class whose fields still match.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	/**
	 * Amounts and times are kept as the text given, with no parsing or range checks here.
	 */
	private String money;
	private String time_add;
	private String time_start;
	private String time_end;
	private String min_money;
	private boolean selcted;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getTime_add() {
		return time_add;
	}

	public void setTime_add(String time_add) {
		this.time_add = time_add;
	}

	public String getTime_start() {
		return time_start;
	}

	public void setTime_start(String time_start) {
		this.time_start = time_start;
	}

	public String getTime_end() {
		return time_end;
	}

	public void setTime_end(String time_end) {
		this.time_end = time_end;
	}

	public String getMin_money() {
		return min_money;
	}

	public void setMin_money(String min_money) {
		this.min_money = min_money;
	}

	public boolean isSelcted() {
		return selcted;
	}

	public void setSelcted(boolean selcted) {
		this.selcted = selcted;
	}
}
