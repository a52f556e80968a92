/*
 * Called once the server accepts an order cancellation. Errors are only shown as toasts and never
 * reported here.
 */
package com.ixvetor.rookie.app.network;

public interface OrderCancelListener {

	void onSuccess();
}
