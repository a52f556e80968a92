/*
 * Sends the change_mobile confirmation on a fresh HttpRequestThread and leaves the reply to
 * BindPhoneCallback. The loading indicator shown here is dismissed by that callback on every
 * outcome.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 修改绑定手机号码（确认）
 */
public final class BindPhoneRequest {
    /**
     * Package-private because BindPhoneCallback casts it to Activity to reach the UI thread.
     */
    Context context;
    private AppContext appContext;

    public BindPhoneRequest(Context context) {
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    /**
     * @param mobile     新手机号
     * @param password   登录密码（已加密）
     * @param verifyCode 发到新手机号的验证码
     */
    public final void bindPhone(String mobile, String password, String verifyCode) {
        ToastUtil.showLoading(this.context, "提交中...", true);
        HttpRequestThread httpRequestThread = new HttpRequestThread();
        httpRequestThread.setUrl("http://api.example/apis/app/?reqfrom=ANDROID");
        long currentTimeMillis = System.currentTimeMillis();
        String version = "1.0";
        StringBuffer stringBuffer = new StringBuffer();
        // The signed text holds only job, time and version, so the mobile, code and password go
        // unsigned; with time 1234 it reads job=change_mobile&time=1234&version=1.0.
        stringBuffer.append("job=").append("change_mobile").append("&time=").append(currentTimeMillis).append("&version=").append(version);
        // Uses the password passed in, not AppContext's stored one, alongside the stored login
        // name.
        httpRequestThread.setParams(new NameValuePair[]{new BasicNameValuePair("job", "change_mobile"), new BasicNameValuePair("loginname", this.appContext.getLoginName()), new BasicNameValuePair("loginpwd", password), new BasicNameValuePair("mobile", mobile), new BasicNameValuePair("verifycode", verifyCode), new BasicNameValuePair("time", "" + currentTimeMillis), new BasicNameValuePair("version", version), new BasicNameValuePair("key", SignUtil.sign(stringBuffer.toString()))});
        httpRequestThread.setListener(new BindPhoneCallback(this));
        httpRequestThread.start();
    }
}
