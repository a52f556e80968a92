/*
 * Turns the xUtils callbacks for a change-mobile request into loading-indicator and toast
 * feedback, and notifies the request's listener on success. It reads showProgress, context and
 * listener from the ChangeMobileRequest it was built with. onStart shows the indicator, and both
 * onFailure and onSuccess dismiss it before doing anything else.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class ChangeMobileResponseHandler extends RequestCallBack<String> {
    final ChangeMobileRequest holder;

    ChangeMobileResponseHandler(ChangeMobileRequest changeMobileRequest) {
        this.holder = changeMobileRequest;
    }

    // 请求开始时按需显示进度
    @Override
    public final void onStart() {
        if (this.holder.showProgress) {
            ToastUtil.showLoading(this.holder.context, "发送中...", true);
        }
    }

    // 加载进度，无需处理
    @Override
    public final void onLoading(long total, long current) {
    }

    @Override
    public final void onFailure(HttpException httpException, String msg) {
        // Transport failures never reach the listener; the user only sees the generic
        // connection-error string.
        ToastUtil.dismissLoading();
        ToastUtil.show(this.holder.context, this.holder.context.getResources().getString(R.string.net_connect_err), 2000);
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        ToastUtil.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // On Android, getString turns a numeric code such as 200 into "200", so either form
            // counts as success; a missing code throws and lands in the parse-failure branch.
            if ("200".equals(jsonObject.getString("code"))) {
                ToastUtil.show(this.holder.context, "验证码发送成功", 2000);
                // The success toast is shown even when no listener is set.
                if (this.holder.listener != null) {
                    this.holder.listener.onSuccess();
                    return;
                }
                return;
            }
            // Any other code shows the server's info text; if info is missing, the JSONException
            // branch shows the parse-failure toast instead.
            ToastUtil.show(this.holder.context, jsonObject.getString("info"), 2000);
        } catch (JSONException e) {
            ToastUtil.show(this.holder.context, "发送验证码,服务器数据解析失败", 2000);
            e.printStackTrace();
        }
    }
}
