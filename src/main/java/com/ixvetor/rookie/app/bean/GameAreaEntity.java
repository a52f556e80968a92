/*
 * Pairs an area name with its list of server names.
 */
package com.ixvetor.rookie.app.bean;

import java.util.List;

/**
 * A game area and the names of its servers.
 */
public class GameAreaEntity {
	private String name;
	private List<String> serverList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored list itself, null until setServerList, so changes made through it alter
	 * this object.
	 */
	public List<String> getServerList() {
		return serverList;
	}

	public void setServerList(List<String> serverList) {
		this.serverList = serverList;
	}
}
