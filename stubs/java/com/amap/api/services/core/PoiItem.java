package com.amap.api.services.core;

// Stand-in for the AMap point of interest: title, address snippet, city and coordinates.
// Parcelable, as the app passes it in an Intent extra.

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
	private final String title;
	private final String snippet;
	private final String cityName;
	private final LatLonPoint point;

	public PoiItem(String title, String snippet, String cityName, LatLonPoint point) {
		this.title = title;
		this.snippet = snippet;
		this.cityName = cityName;
		this.point = point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public String getCityName() {
		return cityName;
	}

	public LatLonPoint getLatLonPoint() {
		return point;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(title);
		out.writeString(snippet);
		out.writeString(cityName);
		out.writeDouble(point.getLatitude());
		out.writeDouble(point.getLongitude());
	}

	public static final Parcelable.Creator<PoiItem> CREATOR = new Parcelable.Creator<PoiItem>() {
		@Override
		public PoiItem createFromParcel(Parcel in) {
			String title = in.readString();
			String snippet = in.readString();
			String city = in.readString();
			return new PoiItem(title, snippet, city, new LatLonPoint(in.readDouble(), in.readDouble()));
		}

		@Override
		public PoiItem[] newArray(int size) {
			return new PoiItem[size];
		}
	};
}
