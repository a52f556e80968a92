package com.amap.api.location;

// Stand-in for the AMap location fix: a platform Location with a city, the address description in
// getExtras().getString("desc"), and an error holder (code 0 = a good fix).

import android.location.Location;

import com.amap.api.services.core.AMapException;

public class AMapLocation extends Location {
	private final String city;
	private final AMapException error;

	public AMapLocation(String provider, String city, AMapException error) {
		super(provider);
		this.city = city;
		this.error = error;
	}

	public String getCity() {
		return city;
	}

	public AMapException getAMapException() {
		return error;
	}
}
