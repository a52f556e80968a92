/*
 * Both callbacks are empty, so a failed send and a successful one look the same to the caller.
 */
package com.ixvetor.rookie.app.network;

/**
 * The debug log reply is not used.
 */
final class DebugLogResponseHandler implements HttpCallback {
	final DebugLogRequest owner;

	DebugLogResponseHandler(DebugLogRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onNetworkError() {
	}

	@Override
	public void onResponse(String str) {
	}
}
