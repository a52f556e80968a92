/*
 * Turns the reply to a Weixin login into one of three outcomes for the requester's listener. A
 * non-200 code or unreadable data gives onLoginFailed. A logined value of 200 stores the user and
 * gives onLoggedIn. Anything else marks the app logged out and gives onBindRequired with the
 * server's openid. Network failures give onNetworkError, and onStart shows the loading indicator
 * when showDialog is set.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.UserEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class WeixinLoginCallback extends RequestCallBack<String> {
    final WeixinLoginRequester requester;

    WeixinLoginCallback(WeixinLoginRequester requester) {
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
            // code and logined are compared as text, so a JSON number 200 also matches, because
            // getString coerces it.
            if (!"200".equals(code)) {
                String info = responseJson.getString("info");
                ToastUtil.show(this.requester.context, info, 2000);
                if (requester.listener != null) {
                    this.requester.listener.onLoginFailed();
                }
            } else if ("200".equals(responseJson.getString("logined"))) {
                // Each getString here throws if its key is missing, and the catch then reports
                // onLoginFailed. loginPwd is assigned only after all ten user fields are read, so
                // a reply missing, say, headerimages leaves AppContext unchanged.
                UserEntity userEntity = new UserEntity();
                userEntity.setAgentname(responseJson.getString("loginname"));
                userEntity.setUsername(responseJson.getString("username"));
                userEntity.setLevel(responseJson.getString("level"));
                userEntity.setBalance(responseJson.getString("balance"));
                userEntity.setTotalspending(responseJson.getString("totalspending"));
                userEntity.setScore(responseJson.getString("score"));
                userEntity.setMobile(responseJson.getString("mobile"));
                userEntity.setCouponnum(responseJson.getString("coupon_num"));
                userEntity.setContactInfo(responseJson.getString("common"));
                userEntity.setHeaderimages(responseJson.getString("headerimages"));
                this.requester.appContext.loginPwd = responseJson.getString("loginpwd");
                this.requester.appContext.saveUserEntity(userEntity);
                this.requester.appContext.setLoggedIn(true);
                // The preferences are filled from AppContext after saveUserEntity, so
                // getUserEntity must return the entity just saved. commit writes them
                // synchronously.
                SharedPreferences.Editor editor = requester.context.getSharedPreferences("loginUse", Context.MODE_PRIVATE).edit();
                editor.putString("userName", this.requester.appContext.getUserEntity().getAgentname());
                editor.putString("userPwd", this.requester.appContext.loginPwd);
                editor.commit();
                if (requester.listener != null) {
                    this.requester.listener.onLoggedIn();
                }
            } else {
                // A logined value other than 200 means the login did not pass and a phone binding
                // is needed. The app is marked logged out and the server's openid is handed on,
                // though a missing openid key goes to the catch instead.
                this.requester.appContext.setLoggedIn(false);
                final String openId = responseJson.getString("openid");
                if (requester.listener != null) {
                    this.requester.listener.onBindRequired(openId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(this.requester.context, "微信登录,服务器数据解析失败", 2000);
            if (this.requester.listener != null) {
                this.requester.listener.onLoginFailed();
            }
        }
    }

    @Override
    public final void onStart() {
        if (requester.showDialog) {
            ToastUtil.showLoading(this.requester.context, "登录中...", true);
        }
    }

    @Override
    public final void onFailure(HttpException httpException, String msg) {
        ToastUtil.dismissLoading();
        ToastUtil.show(this.requester.context,
                this.requester.context.getResources().getString(R.string.net_connect_err), 2000);
        if (this.requester.listener != null) {
            this.requester.listener.onNetworkError();
        }
    }
}
