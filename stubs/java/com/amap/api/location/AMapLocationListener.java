package com.amap.api.location;

// Stand-in for the AMap location listener: a platform LocationListener plus the AMap fix callback.

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
