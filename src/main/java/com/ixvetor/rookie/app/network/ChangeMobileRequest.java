/*
 * Sends the change-mobile verification-code request as a signed xUtils POST, and
 * ChangeMobileResponseHandler turns the reply into user feedback. Callers construct it with a
 * context, optionally set a listener, then call changeMobile. The handler reads these
 * package-private fields when callbacks arrive, so they must stay set until the request finishes.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

public final class ChangeMobileRequest {
    ChangeMobileListener listener;
    Context context;
    /**
     * Read by the handler's onStart and true by default, so the loading indicator appears unless
     * code in this package clears it.
     */
    boolean showProgress = true;
    private AppContext appContext;

    public ChangeMobileRequest(Context context) {
        this.context = context;
        // The application context must be an AppContext or this cast throws ClassCastException;
        // the login name sent later comes from it.
        this.appContext = (AppContext) context.getApplicationContext();
    }

    public final void setListener(ChangeMobileListener changeMobileListener) {
        this.listener = changeMobileListener;
    }

    public final void changeMobile(String oldMobile, String password, String newMobile) {
        long currentTimeMillis = System.currentTimeMillis();
        String version = "1.0";
        StringBuffer stringBuffer = new StringBuffer();
        // Only job, time and version go into the signed text, e.g. time 1234 gives
        // job=change_mobile_verifycode&time=1234&version=1.0; the same time value is also sent as
        // the time parameter, so the two agree.
        stringBuffer.append("job=").append("change_mobile_verifycode").append("&time=").append(currentTimeMillis).append("&version=").append(version);
        RequestParams params = new RequestParams();
        params.addBodyParameter("job", "change_mobile_verifycode");
        // The account name comes from application state, not from the arguments.
        params.addBodyParameter("loginname", this.appContext.getLoginName());
        params.addBodyParameter("loginpwd", password);
        params.addBodyParameter("mobile", newMobile);
        params.addBodyParameter("mobile_old", oldMobile);
        params.addBodyParameter("time", "" + currentTimeMillis);
        params.addBodyParameter("version", version);
        params.addBodyParameter("key", SignUtil.sign(stringBuffer.toString()));
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://api.example/apis/app/?reqfrom=ANDROID", params, new ChangeMobileResponseHandler(this));
    }
}
