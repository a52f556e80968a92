/*
 * Gets either the loaded kitchen's name, open flag and dishes, or a bare failure signal.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.OrderEntity;

import java.util.List;

public interface KitchenInfoListener {
	void onKitchenLoaded(String name, boolean open, List<OrderEntity> dishes);

	void onKitchenFailed();
}
