/*
 * Two-outcome callback: onError carries no detail, while onSuccess carries a message string.
 */
package com.ixvetor.rookie.app.network;

public interface RequestListener {
	void onError();

	void onSuccess(String successMsg);
}
