/*
 * Serializable holder of one record's id, amount, order name, remark and time, plus the title,
 * type and status used by exchange records, all strings.
 */
package com.ixvetor.rookie.app.bean;

import java.io.Serializable;

/**
 * A recharge, spending or points record; a used-points record of an exchange also has the item's
 * title, type and the exchange's status.
 */
public class RechargeRecordEntity implements Serializable {
	private String id;
	/**
	 * Text; any sum or comparison of amounts must parse it first.
	 */
	private String money;
	private String ordername;
	private String remark;
	/**
	 * Time is text; sorting or date handling needs parsing by the reader.
	 */
	private String time;
	/**
	 * These three stay null for records that never call their setters.
	 */
	private String title;
	private String type;
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getOrdername() {
		return ordername;
	}

	public void setOrdername(String ordername) {
		this.ordername = ordername;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
