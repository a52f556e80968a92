/*
 * Static fields shared app-wide, so every reader sees the last value written.
 */
package com.ixvetor.rookie.app.bean;

import android.app.Activity;

/**
 * The main screen and its current bottom tab (0-3; any other value: leave the tab bar as it is).
 */
public class MainTabState {
	public static Activity activity;
	public static final int[] tabs = { 0, 1, 2, 3 };
	public static int tab;
}
