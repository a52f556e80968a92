package com.amap.api.services.core;

// Part of the AMap search stand-in (no counterpart in the SDK): the POI data file both Inputtips
// and PoiSearch search. Path: System property amap.poifile, default stubs/poi-data.json (relative
// to the working directory). Entries: {title, snippet, city, lat, lon}. A POI matches when its
// title or snippet contains the keyword and the city is empty or the same (a trailing 市 ignored).

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public final class PoiData {
	public static final int READ_ERROR = 1;

	private PoiData() {
	}

	public static ArrayList<PoiItem> find(String keyword, String city) throws AMapException {
		ArrayList<PoiItem> found = new ArrayList<PoiItem>();
		if (keyword == null || keyword.isEmpty()) {
			return found;
		}
		JSONArray all;
		try {
			String path = System.getProperty("amap.poifile", "stubs/poi-data.json");
			all = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new AMapException("poi data: " + e.getMessage(), READ_ERROR);
		}
		String wanted = bare(city);
		for (int i = 0; i < all.length(); i++) {
			JSONObject p = all.optJSONObject(i);
			String title = p.optString("title");
			String snippet = p.optString("snippet");
			String poiCity = p.optString("city");
			if ((title.contains(keyword) || snippet.contains(keyword))
					&& (wanted.isEmpty() || wanted.equals(bare(poiCity)))) {
				found.add(new PoiItem(title, snippet, poiCity,
						new LatLonPoint(p.optDouble("lat"), p.optDouble("lon"))));
			}
		}
		return found;
	}

	private static String bare(String city) {
		if (city == null) {
			return "";
		}
		return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
	}
}
