/*
 * Starts a signed points-exchange request on an HttpRequestThread, showing a loading indicator
 * first and leaving the result to ExchangeResponseHandler. The handler reads context and listener
 * back from this object and casts context to Activity, so the constructor must receive an
 * Activity. Account fields come from AppContext state that LoginResponseHandler fills in after a
 * successful login.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class ExchangeRequest {
    Context context;
    ExchangeListener listener;
    private AppContext appContext;
    private boolean showProgress = true;

    public ExchangeRequest(Context context) {
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    public final void setListener(ExchangeListener exchangeListener) {
        this.listener = exchangeListener;
    }

    public final void exchange(String tid, String mobile, String gameUserId, String gameArea, String gameServer) {
        // showProgress is private and starts true, so the indicator is always shown; the handler
        // dismisses it on every outcome.
        if (this.showProgress) {
            ToastUtil.showLoading(this.context, "兑换中...", true);
        }
        HttpRequestThread httpRequestThread = new HttpRequestThread();
        httpRequestThread.setUrl("http://api.example/apis/app/?reqfrom=ANDROID");
        long currentTimeMillis = System.currentTimeMillis();
        String version = "1.0";
        StringBuffer stringBuffer = new StringBuffer();
        // The signed text covers only job, time and version, e.g.
        // job=exchange&time=1234&version=1.0; the arguments are sent unsigned.
        stringBuffer.append("job=").append("exchange").append("&time=").append(currentTimeMillis).append("&version=").append(version);
        // getUserEntity() is dereferenced directly, so a stored user entity must exist before
        // exchange is called.
        httpRequestThread.setParams(new NameValuePair[]{new BasicNameValuePair("job", "exchange"), new BasicNameValuePair("tid", tid), new BasicNameValuePair("moblie", mobile), new BasicNameValuePair("game_userid", gameUserId), new BasicNameValuePair("game_area", gameArea), new BasicNameValuePair("game_server", gameServer), new BasicNameValuePair("loginname", this.appContext.getUserEntity().getAgentname()), new BasicNameValuePair("loginpwd", this.appContext.loginPwd), new BasicNameValuePair("time", "" + currentTimeMillis), new BasicNameValuePair("version", version), new BasicNameValuePair("key", SignUtil.sign(stringBuffer.toString()))});
        httpRequestThread.setListener(new ExchangeResponseHandler(this));
        httpRequestThread.start();
    }
}
