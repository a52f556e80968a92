/*
 * Serializable holder of one delivery address: id, contact name, phone, address text, sex and
 * coordinates, all as strings.
 */
package com.ixvetor.rookie.app.bean;

import java.io.Serializable;

/**
 * A delivery address.
 */
public class ContactEntity implements Serializable {
	/**
	 * Fixed so serialized copies stay readable while fields remain compatible; changing it rejects
	 * older streams.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String username;
	private String mobile;
	private String address;
	private String sex;
	/**
	 * Coordinates are strings, so converting them to numbers, and handling empty or bad text, is
	 * left to the reader.
	 */
	private String lat;
	private String lon;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}
}
