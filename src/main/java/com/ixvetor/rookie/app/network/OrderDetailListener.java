/*
 * Gets either the summary entity plus the raw reply, or a failure signal.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.OrderInfoEntity;

import org.json.JSONObject;

public interface OrderDetailListener {
	/**
	 * @param detail the whole reply: items, tracking steps ("genzong"), address and totals
	 */
	void onSuccess(OrderInfoEntity order, JSONObject detail);

	void onFailed();
}
