/*
 * Signals that an order delete finished successfully; it carries no data.
 */
package com.ixvetor.rookie.app.network;

public interface OrderDeleteListener {

	void onSuccess();
}
