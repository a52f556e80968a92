/*
 * Receives the server's latest version string and download URL after a successful check.
 */
package com.ixvetor.rookie.app.network;

public interface VersionListener {

	void onNewVersion(String version, String downloadUrl);
}
