/*
 * Handles the xUtils callbacks for a Weixin bind request. onStart may show a loading indicator,
 * and onSuccess or onFailure dismiss it and show a toast. The requester's context and listener are
 * reached through the requester field. Unlike the thread-based callbacks, this one calls ToastUtil
 * directly, without runOnUiThread.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class WeixinBindCallback extends RequestCallBack<String> {
    final WeixinBindRequester requester;

    WeixinBindCallback(WeixinBindRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onLoading(long total, long current) {
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        ToastUtil.dismissLoading();
        String content = responseInfo.result;
        try {
            JSONObject responseJson = new JSONObject(content);
            String code = responseJson.getString("code");
            // Any code other than 200, compared as text, shows the server's info and does not
            // notify the listener.
            if (!"200".equals(code)) {
                final String info = responseJson.getString("info");
                ToastUtil.show(this.requester.context, info, 2000);
            } else {
                // Both credentials are read before the listener is called, so a reply missing
                // loginpwd goes to the catch and onBound never runs.
                final String loginName = responseJson.getString("loginname");
                final String loginPwd = responseJson.getString("loginpwd");
                if (requester.listener != null) {
                    this.requester.listener.onBound(loginName, loginPwd);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(this.requester.context, "微信绑定账号,服务器数据解析失败", 2000);
        }
    }

    @Override
    public final void onStart() {
        if (requester.showDialog) {
            ToastUtil.showLoading(this.requester.context, "提交中...", true);
        }
    }

    @Override
    public final void onFailure(HttpException e, String msg) {
        // A failed request only shows a toast, since the listener has no failure method.
        ToastUtil.dismissLoading();
        ToastUtil.show(this.requester.context,
                this.requester.context.getResources().getString(R.string.net_connect_err), 2000);
    }
}
