/*
 * Parses the cancel-order reply and notifies OrderCancelListener only on a 200 code. Every error
 * path just posts a toast runnable through runOnUiThread, so the request's context must be an
 * Activity.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderCancelCallback implements HttpCallback {
	final OrderCancelRequest owner;

	OrderCancelCallback(OrderCancelRequest request) {
		this.owner = request;
	}

	@Override
	public final void onNetworkError() {
		((Activity) owner.context).runOnUiThread(new CancelNetErrorToast(this));
	}

	@Override
	public final void onResponse(String responseString) {
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			// get returns the raw value, so only the string "200" matches and a numeric 200 is
			// treated as an error.
			if (!"200".equals(jsonObject.get("code"))) {
				String info = jsonObject.getString("info");
				((Activity) owner.context).runOnUiThread(new CancelErrorToast(
						this, info));
				return;
			}
			if (owner.listener != null) {
				owner.listener.onSuccess();
			}
		} catch (JSONException e) {
			((Activity) owner.context).runOnUiThread(new CancelParseErrorToast(
					this));
			e.printStackTrace();
		}
	}
}
