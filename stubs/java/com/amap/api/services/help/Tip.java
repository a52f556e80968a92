package com.amap.api.services.help;

// Stand-in for the AMap input suggestion: the name of a matching place.

public class Tip {
	private final String name;

	public Tip(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
