/*
 * Receives unrated order outcomes. onEmpty covers server and parse errors as well as a zero count.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.WeiPingjiaOrderEntity;

import java.util.List;

public interface UnratedOrderListener {
	void onSuccess(List<WeiPingjiaOrderEntity> orders);

	void onEmpty();

	void onFailed();
}
