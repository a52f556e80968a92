/*
 * Handles the xUtils callbacks of a login and manages the loading indicator. A 200 reply becomes a
 * UserEntity saved in AppContext, along with the password and the logged-in flag, and then the
 * listener is called. Other requests such as ExchangeRequest read that saved state, so this is
 * where it gets filled.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.UserEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler extends RequestCallBack<String> {
    /**
     * Kept from the login call and saved only after the server reports success.
     */
    private final String password;
    final LoginRequest holder;

    LoginResponseHandler(LoginRequest loginRequest, String password) {
        this.holder = loginRequest;
        this.password = password;
    }

    // 加载进度，无需处理
    @Override
    public final void onLoading(long total, long current) {
    }

    @Override
    public final void onFailure(HttpException httpException, String msg) {
        ToastUtil.dismissLoading();
        // A failed transport leaves AppContext untouched and the listener uncalled.
        ToastUtil.show(this.holder.context, this.holder.context.getResources().getString(R.string.net_connect_err), 2000);
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        ToastUtil.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Android's getString also accepts a numeric 200 by converting it to text.
            if ("200".equals(jsonObject.getString("code"))) {
                // All ten fields are read before anything is saved, so one missing key throws,
                // shows the parse-failure toast and leaves the previous user and login state as
                // they were.
                UserEntity userEntity = new UserEntity();
                userEntity.setAgentname(jsonObject.getString("agentname"));
                userEntity.setUsername(jsonObject.getString("username"));
                userEntity.setLevel(jsonObject.getString("level"));
                userEntity.setBalance(jsonObject.getString("balance"));
                userEntity.setTotalspending(jsonObject.getString("totalspending"));
                userEntity.setScore(jsonObject.getString("score"));
                userEntity.setMobile(jsonObject.getString("mobile"));
                userEntity.setCouponnum(jsonObject.getString("coupon_num"));
                userEntity.setContactInfo(jsonObject.getString("common"));
                userEntity.setHeaderimages(jsonObject.getString("headerimages"));
                // The user, the password and the logged-in flag are saved before the listener
                // runs, so the listener already sees a logged-in AppContext.
                this.holder.appContext.saveUserEntity(userEntity);
                this.holder.appContext.loginPwd = this.password;
                this.holder.appContext.setLoggedIn(true);
                if (this.holder.listener != null) {
                    this.holder.listener.onSuccess();
                    return;
                }
                return;
            }
            // Non-200 codes show the server's info text and change no stored state.
            ToastUtil.show(this.holder.context, jsonObject.getString("info"), 2000);
        } catch (JSONException e) {
            ToastUtil.show(this.holder.context, "用户登录,服务器数据解析失败", 2000);
            e.printStackTrace();
        }
    }

    // 请求开始时按需显示进度
    @Override
    public final void onStart() {
        // Shows nothing unless enableProgress was called on the request.
        if (this.holder.showProgress) {
            ToastUtil.showLoading(this.holder.context, "登录中...", true);
        }
    }
}
