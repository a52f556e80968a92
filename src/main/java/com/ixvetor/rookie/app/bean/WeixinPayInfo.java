/*
 * Serializable holder of the WeChat pay request values the server returns: app, partner, nonce,
 * package, prepay id, timestamp and sign.
 */
package com.ixvetor.rookie.app.bean;

import java.io.Serializable;

/**
 * WeChat pay request fields from the server.
 */
public class WeixinPayInfo implements Serializable {
	/**
	 * Fixed so serialized copies stay readable while fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String appId;
	private String partnerId;
	private String nonceStr;
	private String packageValue;
	private String prepayId;
	/**
	 * Timestamp is a string, so it passes through unchanged without number conversion.
	 */
	private String timeStamp;
	/**
	 * Stored exactly as received; nothing here builds or checks the signature.
	 */
	private String sign;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
