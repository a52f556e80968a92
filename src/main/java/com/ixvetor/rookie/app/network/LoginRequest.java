/*
 * Sends the signed login POST through xUtils and passes the password to LoginResponseHandler,
 * which stores the account on success. Unlike the other requests, the loading indicator stays off
 * until enableProgress is called. That call must happen before login, because onStart reads the
 * flag.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

public final class LoginRequest {
    boolean showProgress;
    Context context;
    AppContext appContext;
    LoginListener listener;

    public LoginRequest(Context context) {
        // Off by default; only enableProgress turns it on.
        this.showProgress = false;
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    public final void enableProgress() {
        this.showProgress = true;
    }

    public final void setListener(LoginListener loginListener) {
        this.listener = loginListener;
    }

    public final void login(String loginName, String password) {
        long currentTimeMillis = System.currentTimeMillis();
        String version = "1.0";
        StringBuffer stringBuffer = new StringBuffer();
        // Time 1234, for example, signs job=login&time=1234&version=1.0; the credentials are not
        // part of the signed text.
        stringBuffer.append("job=").append("login").append("&time=").append(currentTimeMillis).append("&version=").append(version);
        RequestParams params = new RequestParams();
        params.addBodyParameter("job", "login");
        params.addBodyParameter("loginname", loginName);
        params.addBodyParameter("loginpwd", password);
        params.addBodyParameter("deivcename", "android");
        params.addBodyParameter("deviceversion", "1.0");
        params.addBodyParameter("time", "" + currentTimeMillis);
        params.addBodyParameter("version", version);
        params.addBodyParameter("key", SignUtil.sign(stringBuffer.toString()));
        // The handler keeps the raw password so it can be saved to AppContext only once the server
        // accepts it.
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://api.example/apis/app/?reqfrom=ANDROID", params, new LoginResponseHandler(this, password));
    }
}
