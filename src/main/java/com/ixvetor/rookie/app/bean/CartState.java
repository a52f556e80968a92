/*
 * One static counter shared app-wide; it starts at zero.
 */
package com.ixvetor.rookie.app.bean;

/**
 * The cart badge counter.
 */
public class CartState {
	public static int count;
}
