/*
 * Serializable holder of a city, coordinates and address text.
 */
package com.ixvetor.rookie.app.bean;

import java.io.Serializable;

/**
 * The user's position.
 */
public class PositionEntity implements Serializable {
	/**
	 * Fixed so serialized positions stay readable while fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String city;
	/**
	 * Doubles start at 0.0, so an unset position reads as 0, 0 rather than as missing.
	 */
	private double latitude;
	private double longitude;
	private String address;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
