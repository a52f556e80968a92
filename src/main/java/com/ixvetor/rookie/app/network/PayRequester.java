/*
 * Package-private fields a pay request fills in so its callback can reach the context, activity
 * and ActionCallback.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;
import android.content.Context;

import com.ixvetor.rookie.app.AppContext;

/**
 * What the pay callback reads of the request that started it.
 */
public abstract class PayRequester {
	Context context;
	AppContext appContext;
	Activity activity;
	ActionCallback listener;
}
