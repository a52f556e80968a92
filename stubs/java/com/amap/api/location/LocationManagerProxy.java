package com.amap.api.location;

// Stand-in for the AMap location manager (the device's positioning). Each requestLocationData call
// posts one fix to the listener on the main looper, taken from the System properties
//   amap.lat, amap.lon (decimal degrees), amap.city, amap.desc (address -> getExtras "desc").
// When amap.lat/amap.lon are not set, the fix carries error code 12 (no position), which the
// caller treats as a failure. removeUpdates/destroy drop fixes not delivered yet.

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.services.core.AMapException;

public class LocationManagerProxy {
	public static final int NO_FIX = 12;

	private final Handler main = new Handler(Looper.getMainLooper());

	private LocationManagerProxy() {
	}

	public static LocationManagerProxy getInstance(Activity activity) {
		return new LocationManagerProxy();
	}

	/**
	 * Does nothing here; the real manager switches GPS use for its fixes.
	 */
	public void setGpsEnable(boolean enable) {
	}

	/**
	 * minTime and minDistance are ignored here; the real manager keeps sending fixes.
	 */
	public void requestLocationData(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		final AMapLocation fix = currentFix(provider);
		main.postAtTime(() -> listener.onLocationChanged(fix), listener, SystemClock.uptimeMillis());
	}

	public void removeUpdates(AMapLocationListener listener) {
		main.removeCallbacksAndMessages(listener);
	}

	public void destroy() {
		main.removeCallbacksAndMessages(null);
	}

	static AMapLocation currentFix(String provider) {
		String lat = System.getProperty("amap.lat");
		String lon = System.getProperty("amap.lon");
		if (lat == null || lon == null) {
			return new AMapLocation(provider, null, new AMapException("no position", NO_FIX));
		}
		AMapLocation fix = new AMapLocation(provider, System.getProperty("amap.city", ""),
				new AMapException("", 0));
		fix.setLatitude(Double.parseDouble(lat));
		fix.setLongitude(Double.parseDouble(lon));
		Bundle extras = new Bundle();
		extras.putString("desc", System.getProperty("amap.desc", ""));
		fix.setExtras(extras);
		return fix;
	}
}
