/*
 * Serializable holder of an order's pay flag, total, id, pay type, name, pay request parameter and
 * state, filled by setters and read unchanged.
 */
package com.ixvetor.rookie.app.bean;

import java.io.Serializable;

/**
 * An order: what pay or order detail tells about it.
 */
public class OrderInfoEntity implements Serializable {
	/**
	 * Fixed so serialized orders stay readable while fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An int that starts at 0, so an order whose flag was never set reads as 0.
	 */
	private int payTypeFlag;
	private String alltotal;
	private String orderId;
	private String paytype;
	private String orderName;
	/**
	 * Kept as one opaque string; nothing here parses or checks it.
	 */
	private String payTypeRequestParam;
	private String state;

	public int getPayTypeFlag() {
		return payTypeFlag;
	}

	public void setPayTypeFlag(int payTypeFlag) {
		this.payTypeFlag = payTypeFlag;
	}

	public String getAlltotal() {
		return alltotal;
	}

	public void setAlltotal(String alltotal) {
		this.alltotal = alltotal;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getPayTypeRequestParam() {
		return payTypeRequestParam;
	}

	public void setPayTypeRequestParam(String payTypeRequestParam) {
		this.payTypeRequestParam = payTypeRequestParam;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
