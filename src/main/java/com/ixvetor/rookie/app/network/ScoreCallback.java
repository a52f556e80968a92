/*
 * Handles the reply to a food score submission made on HttpRequestThread. Success notifies the
 * ScoreSubmitListener, while errors become toasts by posting ShowMessageRunnable,
 * ScoreParseErrorRunnable or ScoreNetErrorTask to the activity's UI thread. Casting owner.context
 * to Activity requires ScoreSubmitter to have been built with an Activity.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

final class ScoreCallback implements HttpCallback {

	final ScoreSubmitter owner;

	ScoreCallback(ScoreSubmitter submitter) {
		owner = submitter;
	}

	@Override
	public void onNetworkError() {
		Activity activity = (Activity) owner.context;
		activity.runOnUiThread(new ScoreNetErrorTask(this));
	}

	@Override
	public void onResponse(String backMessage) {
		JSONObject obj;
		try {

			obj = new JSONObject(backMessage);
			Object code = obj.get("code");
			// code is read as a raw Object, so only a string value "200" matches. onFinished is
			// called directly on the delivering thread, not posted.
			if (!"200".equals(code)) {
				String msg = obj.getString("info");
				Activity activity = (Activity) owner.context;
				activity.runOnUiThread(new ShowMessageRunnable(this, msg));
			} else {
				if (owner.listener != null) {
					owner.listener.onFinished();
				}
			}
		} catch (JSONException e) {
			Activity activity = (Activity) owner.context;
			activity.runOnUiThread(new ScoreParseErrorRunnable(this));
			e.printStackTrace();
		}
	}

}
