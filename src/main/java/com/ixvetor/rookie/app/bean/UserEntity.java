/*
 * Plain holder of the user's profile strings: login name, display name, level, balance, total
 * spending, points, phone, coupon number, contactInfo and headerimages.
 */
package com.ixvetor.rookie.app.bean;

/**
 * The logged-in user; agentname is the login name.
 */
public class UserEntity {
	/**
	 * Every field starts null until its setter runs; getters return values unchanged.
	 */
	private String agentname;
	private String username;
	private String level;
	/**
	 * Money and points are strings, so any sum, comparison or display format needs parsing first.
	 */
	private String balance;
	private String totalspending;
	private String score;
	private String mobile;
	/**
	 * The coupon count is text too; an empty value must be handled before parsing.
	 */
	private String couponnum;
	/**
	 * One string, so any structure inside it is left to the reader.
	 */
	private String contactInfo;
	private String headerimages;

	public String getAgentname() {
		return agentname;
	}

	public void setAgentname(String agentname) {
		this.agentname = agentname;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getTotalspending() {
		return totalspending;
	}

	public void setTotalspending(String totalspending) {
		this.totalspending = totalspending;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCouponnum() {
		return couponnum;
	}

	public void setCouponnum(String couponnum) {
		this.couponnum = couponnum;
	}

	public String getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(String contactInfo) {
		this.contactInfo = contactInfo;
	}

	public String getHeaderimages() {
		return headerimages;
	}

	public void setHeaderimages(String headerimages) {
		this.headerimages = headerimages;
	}
}
