/*
 * Asks the server to send a verification code to a mobile number during Weixin login.
 * sendWeixinVerifyCode signs job, time and version and posts them with the mobile through a new
 * xUtils HttpUtils. WeixinVerifyCodeCallback reports back through this object's context, listener
 * and showDialog.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 微信登录时发送验证码的请求类
 */
public final class WeixinVerifyCodeSender {
    private AppContext appContext;
    Context context;
    WeixinCodeSuccessListener listener;
    /**
     * WeixinVerifyCodeCallback.onStart reads this to decide whether to show the loading indicator.
     */
    boolean showDialog = true;

    public WeixinVerifyCodeSender(Context context) {
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    public final void setListener(WeixinCodeSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    public final void sendWeixinVerifyCode(String mobile) {
        final long time = System.currentTimeMillis();
        final String job = "login_weixin_verifycode";
        final String version = "1.0";

        // With time 1234 the signed string is job=login_weixin_verifycode&time=1234&version=1.0.
        // Only these three fields are joined, and the same time variable fills the time parameter.
        StringBuffer sb = new StringBuffer();
        sb.append("job").append("=").append(job);
        sb.append("&time").append("=").append(time);
        sb.append("&version").append("=").append(version);

        final String key = SignUtil.sign(sb.toString());
        RequestParams params = new RequestParams();
        params.addBodyParameter("job", job);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("time", "" + time);
        params.addBodyParameter("version", version);
        params.addBodyParameter("key", key);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID", params,
                new WeixinVerifyCodeCallback(this));
    }
}
