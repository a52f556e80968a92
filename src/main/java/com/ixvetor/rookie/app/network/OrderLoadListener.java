/*
 * Outcome of an order-list load: orders found, none, or network failure.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.AllOrderEntity;

import java.util.List;

public interface OrderLoadListener {
	void onSuccess(List<AllOrderEntity> orders);

	void onEmpty();

	void onFailed();
}
