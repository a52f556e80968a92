/*
 * Receives app settings, possibly twice per request: once from the cache at start and once from
 * the server reply.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.AppSettings;

public interface ServerConfigListener {
	void onConfigLoaded(AppSettings settings);
}
