/*
 * Holds a combo group's name, its limit as text and its list of CompoundItem choices.
 */
package com.ixvetor.rookie.app.bean;

import java.util.List;

/**
 * 配餐组: a combo group offered in the cart (name, the most items it allows, its choices).
 */
public class CompoundEntity {
	private String name;
	/**
	 * Text, so any limit check must parse it first.
	 */
	private String max_num;
	private List<CompoundItem> compoundList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMax_num() {
		return max_num;
	}

	public void setMax_num(String max_num) {
		this.max_num = max_num;
	}

	/**
	 * Returns the stored list itself, null until set, so changes made by callers show here.
	 */
	public List<CompoundItem> getCompoundList() {
		return compoundList;
	}

	public void setCompoundList(List<CompoundItem> compoundList) {
		this.compoundList = compoundList;
	}
}
