/*
 * Keeps one static list of open activities so every open instance of a given activity class can be
 * finished at once. Both add and finishActivity call init first, so neither has to be called
 * before the other.
 */
package com.ixvetor.rookie.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The registry of open screens. init only makes sure the registry exists; it keeps its entries.
 */
public class ActivityHelper {

	private static List<Activity> activities;

	public static void init() {
		if (activities == null) {
			activities = new ArrayList<Activity>();
		}
	}

	public static void add(Activity activity) {
		init();
		activities.add(activity);
	}

	/** Finishes and forgets every registered screen of that class. */
	public static void finishActivity(Class<?> cls) {
		init();
		for (Iterator<Activity> it = activities.iterator(); it.hasNext();) {
			Activity a = it.next();
			// Compares exact runtime classes, so an instance of a subclass of cls is left open.
			if (a.getClass() == cls) {
				a.finish();
				// Removing through the iterator lets the loop continue; removing from the list
				// directly during the loop would throw ConcurrentModificationException.
				it.remove();
			}
		}
	}
}
