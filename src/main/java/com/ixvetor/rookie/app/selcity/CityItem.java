/*
 * Plain holder of a city name and its group label. Both start null, and CityAdapter compares
 * labels, so set the letter before the item is shown.
 */
package com.ixvetor.rookie.app.selcity;

/**
 * One row of the city list: a city name and the group (letter or "热门城市") it is listed under.
 */
public class CityItem {
	private String name;
	private String letter;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}
}
