/*
 * Handles the reply to a registration code request. Both paths dismiss the loading indicator and
 * post a toast runnable to the sender's Activity with runOnUiThread. Only a JSON code of 200 also
 * notifies the sender's listener.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import com.ixvetor.rookie.app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册时发送验证码回调
 */
final class RegisterVerifyCodeCallback implements HttpCallback {
    final RegisterVerifyCodeSender sender;

    RegisterVerifyCodeCallback(RegisterVerifyCodeSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onNetworkError() {
        ToastUtil.dismissLoading();
        ((Activity) sender.context).runOnUiThread(new ShowNetErrorRunnable(this));
    }

    @Override
    public final void onResponse(String response) {
        ToastUtil.dismissLoading();
        try {
            JSONObject responseJson = new JSONObject(response);
            String code = responseJson.getString("code");
            // sender.context must be an Activity for these casts to succeed.
            if (!"200".equals(code)) {
                String info = responseJson.getString("info");
                ((Activity) sender.context).runOnUiThread(new VerifyCodeMessageRunnable(this, info));
            } else {
                ((Activity) sender.context).runOnUiThread(new ShowCodeSentRunnable(this));
                if (sender.listener != null) {
                    sender.listener.onSuccess();
                }
            }
        } catch (JSONException e) {
            ((Activity) sender.context).runOnUiThread(new ShowCodeDataErrorRunnable(this));
            // Reached for a body that is not JSON, or one missing the code or info key.
            e.printStackTrace();
        }
    }

}
