/*
 * Dismisses the loading indicator, then reports the outcome of a password-reset code request
 * through runOnUiThread toasts and, on a 200 code, through the request's listener.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import com.ixvetor.rookie.app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class PasswordForgetResponseHandler implements HttpCallback {
    final PasswordForgetRequest owner;

    PasswordForgetResponseHandler(PasswordForgetRequest passwordForgetRequest) {
        this.owner = passwordForgetRequest;
    }

    @Override
    public final void onNetworkError() {
        // 隐藏发送中提示
        ToastUtil.dismissLoading();
        // 主线程中显示网络连接错误
        ((Activity) this.owner.context).runOnUiThread(new PasswordForgetConnectErrorTask(this));
    }

    @Override
    public final void onResponse(String response) {
        // 隐藏发送中提示
        ToastUtil.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing code or info throws JSONException, which shows the parse-failure text
            // through the same toast task used for server errors.
            if ("200".equals(jsonObject.getString("code"))) {
                // 主线程中显示验证码发送成功
                ((Activity) this.owner.context).runOnUiThread(new PasswordForgetSuccessTask(this));
                // 如果验证码发送成功，并且有暴露接口，则执行暴露回调接口的回调函数
                if (this.owner.listener != null) {
                    // Called on the callback's own thread, not via runOnUiThread, right after the
                    // success toast is posted.
                    this.owner.listener.onSuccess();
                    return;
                }
                return;
            }
            ((Activity) this.owner.context).runOnUiThread(new PasswordForgetErrorToastTask(this, jsonObject.getString("info")));
        } catch (JSONException e) {
            e.printStackTrace();
            ((Activity) this.owner.context).runOnUiThread(new PasswordForgetErrorToastTask(this, "发送验证码,服务器数据解析失败"));
        }
    }
}
