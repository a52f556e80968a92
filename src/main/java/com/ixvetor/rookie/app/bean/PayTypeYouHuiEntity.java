/*
 * Plain holder of one pay type's discount: its text, isfirst value, amount and pay type, all
 * strings.
 */
package com.ixvetor.rookie.app.bean;

/**
 * A pay type's discount (get_paytype_youhui).
 */
public class PayTypeYouHuiEntity {
	private String content;
	private String isfirst;
	/**
	 * The amount is text, so any arithmetic on it needs parsing first.
	 */
	private String money;
	private String paytype;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIsfirst() {
		return isfirst;
	}

	public void setIsfirst(String isfirst) {
		this.isfirst = isfirst;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
}
