/*
 * Reports a registration step's reply. A 200 code only calls the request's listener, with no
 * toast. Network errors, server errors and parse failures each post their own toast task with
 * runOnUiThread.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

final class RegistrationResponseHandler implements HttpCallback {
    final RegistrationRequest owner;

    RegistrationResponseHandler(RegistrationRequest registrationRequest) {
        this.owner = registrationRequest;
    }

    @Override
    public final void onNetworkError() {
        // 主线程中显示网络连接错误
        ((Activity) this.owner.context).runOnUiThread(new RegistrationConnectErrorTask(this));
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("200".equals(jsonObject.getString("code"))) {
                // 如果注册反馈码为成功，并且有暴露注册接口，则暴露注册成功回调接口
                if (this.owner.listener != null) {
                    // Runs directly on the thread that delivers onResponse; nothing is shown to
                    // the user if no listener is set.
                    this.owner.listener.onSuccess();
                }
            } else {
                String string = jsonObject.getString("info");
                ((Activity) this.owner.context).runOnUiThread(new RegistrationErrorMessageTask(this, string));
            }
        } catch (JSONException e) {
            ((Activity) this.owner.context).runOnUiThread(new RegistrationParseErrorTask(this));
            e.printStackTrace();
        }
    }
}
