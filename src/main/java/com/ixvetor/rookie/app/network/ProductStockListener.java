/*
 * Receives a product's stock count parsed from the server reply.
 */
package com.ixvetor.rookie.app.network;

public interface ProductStockListener {
	void onStock(int stock);
}
