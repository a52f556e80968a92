/*
 * Keeps the server config as raw strings written by setters; getters return a text field as is or
 * turn a flag into a boolean, so nothing is interpreted until read.
 */
package com.ixvetor.rookie.app.bean;

/**
 * The server config (job "welcome"). Flags are on when their value is "1": pay switches both
 * online payments, login switches registration and the WeChat quick login, share the share
 * rows, yuyue booking a send time. The send time is the current shop's.
 */
public class AppSettings {
	/**
	 * Starts as an empty string, so getPhone returns "" rather than null until setService runs;
	 * setService(null) still stores null.
	 */
	private String service = "";
	private String bgColor;
	private String login;
	private String pay;
	/**
	 * Same default as service: getSplashImageUrl gives "" until setUrl is called.
	 */
	private String url = "";
	private String isDetail;
	private String isPj;
	private String scoreShop;
	private String share;
	private String yuyue;
	/**
	 * Defaults to "" so getSendTime is never null before the first setSendTime.
	 */
	private String sendTime = "";

	public void setService(String service) {
		this.service = service;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setIsDetail(String isDetail) {
		this.isDetail = isDetail;
	}

	public void setIsPj(String isPj) {
		this.isPj = isPj;
	}

	public void setScoreShop(String scoreShop) {
		this.scoreShop = scoreShop;
	}

	/** The service phone. */
	public String getPhone() {
		return service;
	}

	public String getSplashImageUrl() {
		return url;
	}

	public boolean isDetailEnabled() {
		// "1" is the receiver, so a null flag reads false without throwing, and "01", " 1" or
		// "true" also read false.
		return "1".equals(isDetail);
	}

	public boolean isCommentEnabled() {
		return "1".equals(isPj);
	}

	public boolean isAlipayEnabled() {
		return "1".equals(pay);
	}

	public boolean isWeixinEnabled() {
		return "1".equals(pay);
	}

	public boolean isRegistOpen() {
		return "1".equals(login);
	}

	public boolean isFasterLoginOpen() {
		return "1".equals(login);
	}

	public void setShare(String share) {
		this.share = share;
	}

	public void setYuyue(String yuyue) {
		this.yuyue = yuyue;
	}

	public boolean isShareEnabled() {
		return "1".equals(share);
	}

	public boolean isYuyueEnabled() {
		return "1".equals(yuyue);
	}

	/** The delivery time shown for the current shop (set from the shop's "sendtime"). */
	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
}
