/*
 * Posts a signed verification-code check and hands the reply to CheckCodeCallback, which reads
 * this object's context and listener. The HttpUtils is made by init, so init must run before send
 * or send fails with a NullPointerException; one init serves any number of sends.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 微信注册时校验手机验证码
 */
public final class CheckCodeRequest {
    Context context;
    WeixinCodeSuccessListener listener;
    private HttpUtils httpUtils;

    public CheckCodeRequest(Context context) {
        this.context = context;
    }

    public final void init() {
        httpUtils = new HttpUtils();
    }

    public final void setListener(WeixinCodeSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * @param mobile     手机号
     * @param verifyCode 验证码
     */
    public final void send(String mobile, String verifyCode) {
        // The same instant goes into the signed text and into the time field, so both agree.
        final long time = System.currentTimeMillis();
        final String job = "login_weixin_checkcode";
        final String version = "1.0";
        // Built in pieces but in the same shape as the other requests, e.g.
        // job=login_weixin_checkcode&time=1234&version=1.0; mobile and code stay outside the
        // signed text.
        StringBuffer sb = new StringBuffer();
        sb.append("job").append("=").append(job);
        sb.append("&time").append("=").append(time);
        sb.append("&version").append("=").append(version);
        RequestParams params = new RequestParams();
        params.addBodyParameter("job", job);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("verifycode", verifyCode);
        params.addBodyParameter("time", "" + time);
        params.addBodyParameter("version", version);
        params.addBodyParameter("key", SignUtil.sign(sb.toString()));
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID",
                params, new CheckCodeCallback(this));
    }
}
