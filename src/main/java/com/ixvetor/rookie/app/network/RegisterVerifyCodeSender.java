/*
 * Requests a registration verification code for a phone number. sendVerifyCode shows a loading
 * indicator, signs job, time and version, and starts an HttpRequestThread. Its
 * RegisterVerifyCodeCallback reads context and listener back from this object, so context must be
 * an Activity.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 注册时 发送验证码
 */
public final class RegisterVerifyCodeSender {
    private AppContext appContext;
    Context context;
    RegisterSuccessListener listener;
    /**
     * Starts true, so every send shows the loading indicator, which the callback dismisses on each
     * outcome.
     */
    private boolean showDialog = true;

    /**
     * 设置视图的上下文环境
     *
     * @param context {@link Context}
     */
    public RegisterVerifyCodeSender(Context context) {
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    /**
     * 设置回调事件
     *
     * @param listener 事件监听接口
     */
    public final void setListener(RegisterSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * 发送验证码
     */
    public final void sendVerifyCode(String phoneNumber) {

        if (showDialog)
            ToastUtil.showLoading(context, "发送中...", true);

        HttpRequestThread thread = new HttpRequestThread();
        thread.setUrl("http://api.shop.example/apis/app/?reqfrom=ANDROID");

        long time = System.currentTimeMillis();
        final String job = "registration_verifycode";
        final String version = "1.0";

        // With time 1234 the signed string is job=registration_verifycode&time=1234&version=1.0,
        // the same shape the other requests build.
        StringBuffer sb = new StringBuffer();
        sb.append("job=").append(job);
        sb.append("&time=").append(time);
        sb.append("&version=").append(version);

        final String key = SignUtil.sign(sb.toString());

        // Unlike the login-based requests, this one carries no login name or password, only the
        // mobile number.
        thread.setParams(new NameValuePair[]{
                new BasicNameValuePair("job", job),
                new BasicNameValuePair("mobile", phoneNumber),
                new BasicNameValuePair("time", "" + time),
                new BasicNameValuePair("version", version),
                new BasicNameValuePair("key", key)
        });
        thread.setListener(new RegisterVerifyCodeCallback(this));
        thread.start();
    }
}
