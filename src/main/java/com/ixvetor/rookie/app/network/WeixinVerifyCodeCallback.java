/*
 * Handles the xUtils callbacks for a Weixin verification code request. onStart shows the loading
 * indicator when the sender's showDialog is set, and onSuccess or onFailure dismiss it and show a
 * toast directly, without runOnUiThread. The sender's listener hears only about a reply whose code
 * is 200.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class WeixinVerifyCodeCallback extends RequestCallBack<String> {
    final WeixinVerifyCodeSender sender;

    WeixinVerifyCodeCallback(WeixinVerifyCodeSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onSuccess(ResponseInfo<String> response) {
        ToastUtil.dismissLoading();
        String content = response.result;
        try {
            JSONObject responseJson = new JSONObject(content);
            String code = responseJson.getString("code");
            // A non-200 code shows the server's info. A missing info key falls to the catch and
            // shows the parse error toast instead.
            if (!"200".equals(code)) {
                String info = responseJson.getString("info");
                ToastUtil.show(this.sender.context, info, 1000);
            } else {
                ToastUtil.show(this.sender.context, "验证码发送成功", 1000);
                if (this.sender.listener != null) {
                    this.sender.listener.onSuccess();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(this.sender.context, "发送验证码, 服务器数据解析失败", 2000);
        }
    }

    @Override
    public final void onStart() {
        if (sender.showDialog) {
            ToastUtil.showLoading(this.sender.context, "发送中...", true);
        }
    }

    @Override
    public final void onLoading(long total, long current) {
    }

    @Override
    public final void onFailure(HttpException e, String s) {
        // A network failure shows only the net_connect_err resource, and the listener is not told.
        ToastUtil.dismissLoading();
        ToastUtil.show(this.sender.context,
                this.sender.context.getResources().getString(R.string.net_connect_err), 2000);
    }
}
