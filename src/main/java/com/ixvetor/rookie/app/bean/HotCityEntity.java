/*
 * Stores the raw hot-city string and one raw string per letter, written by 26 setters that each
 * fill a fixed slot, and splits them into fresh lists only when a getter is called.
 */
package com.ixvetor.rookie.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotcity reply: the hot cities and the cities under each letter, each a raw
 * comma-separated string.
 */
public class HotCityEntity {
	private String hotCityList;
	/**
	 * Slot i holds letter 'a'+i (setaCityList writes 0, setzCityList writes 25); unset slots stay
	 * null and are skipped.
	 */
	private final String[] letters = new String[26];

	public void setHotCityList(String list) {
		hotCityList = list;
	}

	public void setaCityList(String list) {
		letters[0] = list;
	}

	public void setbCityList(String list) {
		letters[1] = list;
	}

	public void setcCityList(String list) {
		letters[2] = list;
	}

	public void setdCityList(String list) {
		letters[3] = list;
	}

	public void seteCityList(String list) {
		letters[4] = list;
	}

	public void setfCityList(String list) {
		letters[5] = list;
	}

	public void setgCityList(String list) {
		letters[6] = list;
	}

	public void sethCityList(String list) {
		letters[7] = list;
	}

	public void setiCityList(String list) {
		letters[8] = list;
	}

	public void setjCityList(String list) {
		letters[9] = list;
	}

	public void setkCityList(String list) {
		letters[10] = list;
	}

	public void setlCityList(String list) {
		letters[11] = list;
	}

	public void setmCityList(String list) {
		letters[12] = list;
	}

	public void setnCityList(String list) {
		letters[13] = list;
	}

	public void setoCityList(String list) {
		letters[14] = list;
	}

	public void setpCityList(String list) {
		letters[15] = list;
	}

	public void setqCityList(String list) {
		letters[16] = list;
	}

	public void setrCityList(String list) {
		letters[17] = list;
	}

	public void setsCityList(String list) {
		letters[18] = list;
	}

	public void settCityList(String list) {
		letters[19] = list;
	}

	public void setuCityList(String list) {
		letters[20] = list;
	}

	public void setvCityList(String list) {
		letters[21] = list;
	}

	public void setwCityList(String list) {
		letters[22] = list;
	}

	public void setxCityList(String list) {
		letters[23] = list;
	}

	public void setyCityList(String list) {
		letters[24] = list;
	}

	public void setzCityList(String list) {
		letters[25] = list;
	}

	public List<String> getHotCityList() {
		// A new list on every call, so changing it does not affect the stored string.
		List<String> out = new ArrayList<String>();
		split(hotCityList, out);
		return out;
	}

	/** The cities of all letters, A to Z. */
	public List<String> getAllCityList() {
		List<String> out = new ArrayList<String>();
		// Walks slots 0 to 25, so names come out grouped by letter in alphabetical order, each
		// group in its source order.
		for (String s : letters) {
			split(s, out);
		}
		return out;
	}

	/**
	 * Appends to out rather than returning, so getAllCityList can gather all 26 slots into one
	 * list.
	 */
	private static void split(String raw, List<String> out) {
		if (raw == null) {
			return;
		}
		// Example: " X, ,Y," splits into " X", " ", "Y", trims to X and Y, and drops the blank
		// entry; String.split already discards the trailing empty one.
		for (String name : raw.split(",")) {
			if (name.trim().length() > 0) {
				out.add(name.trim());
			}
		}
	}
}
