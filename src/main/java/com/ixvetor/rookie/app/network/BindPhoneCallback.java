/*
 * Reacts to the change_mobile reply. Code 200 posts ModifyBindPhoneTask, any other code posts a
 * toast of the server's info, and a network error posts NetErrorTask. Posting goes through the
 * request's context, so that context has to be an Activity.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import com.ixvetor.rookie.app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the bound-phone confirm; runs on the worker thread, toasts on the UI thread.
 */
final class BindPhoneCallback implements HttpCallback {
    final BindPhoneRequest owner;

    BindPhoneCallback(BindPhoneRequest bindPhoneRequest) {
        this.owner = bindPhoneRequest;
    }

    @Override
    public final void onNetworkError() {
        ToastUtil.dismissLoading();
        ((Activity) this.owner.context).runOnUiThread(new NetErrorTask(this));
    }

    @Override
    public final void onResponse(String response) {
        ToastUtil.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("200".equals(jsonObject.getString("code"))) {
                ((Activity) this.owner.context).runOnUiThread(new ModifyBindPhoneTask(this));
                return;
            }
            // It is final so the anonymous Runnable can capture it; the toast lasts 1000 ms.
            final String info = jsonObject.getString("info");
            ((Activity) this.owner.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(owner.context, info, 1000);
                }
            });
        } catch (JSONException e) {
            // A malformed reply is only logged: the loading indicator is already gone and the user
            // sees no message.
            e.printStackTrace();
        }
    }
}
