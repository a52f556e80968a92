/*
 * Requests a password-reset verification code for a login name on an HttpRequestThread and leaves
 * the outcome to PasswordForgetResponseHandler. The handler casts context to Activity and calls
 * runOnUiThread, so the constructor needs an Activity context.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class PasswordForgetRequest {
    Context context;
    PasswordForgetListener listener;
    private AppContext appContext;
    private boolean showProgress = true;

    public PasswordForgetRequest(Context context) {
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    public final void setListener(PasswordForgetListener passwordForgetListener) {
        this.listener = passwordForgetListener;
    }

    public final void requestPasswordCode(String loginName) {
        // Shown unconditionally before the thread starts; every handler path dismisses it.
        ToastUtil.showLoading(this.context, "发送中...", true);
        HttpRequestThread httpRequestThread = new HttpRequestThread();
        httpRequestThread.setUrl("http://api.example/apis/app/?reqfrom=ANDROID");
        long currentTimeMillis = System.currentTimeMillis();
        String version = "1.0";
        StringBuffer stringBuffer = new StringBuffer();
        // Only job, time and version are signed, e.g.
        // job=password_forget_verifycode&time=1234&version=1.0; the login name travels unsigned.
        stringBuffer.append("job=").append("password_forget_verifycode").append("&time=").append(currentTimeMillis).append("&version=").append(version);
        httpRequestThread.setParams(new NameValuePair[]{new BasicNameValuePair("job", "password_forget_verifycode"), new BasicNameValuePair("loginname", loginName), new BasicNameValuePair("time", "" + currentTimeMillis), new BasicNameValuePair("version", version), new BasicNameValuePair("key", SignUtil.sign(stringBuffer.toString()))});
        httpRequestThread.setListener(new PasswordForgetResponseHandler(this));
        // Returns immediately; results arrive through the handler.
        httpRequestThread.start();
    }
}
