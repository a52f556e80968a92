/*
 * Maps the outcome of an exchange HttpRequestThread call onto toasts posted with runOnUiThread
 * and, on success, onto the request's listener. Every path first dismisses the loading indicator
 * that ExchangeRequest showed.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import com.ixvetor.rookie.app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ExchangeResponseHandler implements HttpCallback {
    // 外部类实例
    final ExchangeRequest owner;

    ExchangeResponseHandler(ExchangeRequest exchangeRequest) {
        // 保存外部类实例
        this.owner = exchangeRequest;
    }

    @Override
    public final void onNetworkError() {
        // 隐藏交换进度提示
        ToastUtil.dismissLoading();
        // 主线程显示网络错误
        ((Activity) this.owner.context).runOnUiThread(new ExchangeConnectErrorTask(this));
    }

    @Override
    public final void onResponse(String response) {
        // 隐藏交换进度
        ToastUtil.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing code, or a missing info in the else branch, throws and ends in the
            // parse-error toast.
            if ("200".equals(jsonObject.getString("code"))) {
                // 如果交换积分成功
                ((Activity) this.owner.context).runOnUiThread(new ExchangeSuccessTask(this));
                // 如果有暴露交换积分上的接口则调用交换积分成功后的回调
                if (this.owner.listener != null) {
                    // Called directly, not through runOnUiThread, so it runs on the thread that
                    // delivered onResponse and may run before the success toast appears.
                    this.owner.listener.onSuccess();
                }
            } else {
                String string = jsonObject.getString("info");
                // 积分兑换失败后主线程显示错误信息
                ((Activity) this.owner.context).runOnUiThread(new ExchangeErrorMessageTask(this, string));
            }
        } catch (JSONException e) {
            // 积分兑换数据解析错误
            ((Activity) this.owner.context).runOnUiThread(new ExchangeParseErrorTask(this));
            e.printStackTrace();
        }
    }
}
