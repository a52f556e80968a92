/*
 * Handles the login_weixin_checkcode reply delivered by xUtils: onStart shows a loading indicator,
 * and onSuccess or onFailure dismiss it before reporting. Only a 200 code reaches the listener's
 * onSuccess; every other outcome is a toast.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class CheckCodeCallback extends RequestCallBack<String> {
    final CheckCodeRequest requester;

    CheckCodeCallback(CheckCodeRequest requester) {
        this.requester = requester;
    }

    @Override
    public final void onStart() {
        ToastUtil.showLoading(this.requester.context, "提交中...", true);
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        ToastUtil.dismissLoading();
        try {
            JSONObject responseJson = new JSONObject(responseInfo.result);
            // A non-200 code shows the server's info; a 200 with no listener set does nothing
            // beyond dismissing the indicator.
            if (!"200".equals(responseJson.getString("code"))) {
                ToastUtil.show(this.requester.context, responseJson.getString("info"), 2000);
            } else if (this.requester.listener != null) {
                this.requester.listener.onSuccess();
            }
        } catch (JSONException e) {
            // A missing code field also lands here, since getString throws when the key is absent.
            e.printStackTrace();
            ToastUtil.show(this.requester.context, "校验验证码,服务器数据解析失败", 2000);
        }
    }

    @Override
    public final void onFailure(HttpException e, String msg) {
        ToastUtil.dismissLoading();
        ToastUtil.show(this.requester.context,
                this.requester.context.getResources().getString(R.string.net_connect_err), 2000);
    }
}
