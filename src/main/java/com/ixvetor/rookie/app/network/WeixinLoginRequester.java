/*
 * Starts a Weixin login by posting the given code with a signed key through a new xUtils
 * HttpUtils. WeixinLoginCallback then reads and updates this object's appContext, context,
 * listener and showDialog.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 微信登陆
 */
public final class WeixinLoginRequester {
    AppContext appContext;
    Context context;
    WeixinLoginListener listener;
    /**
     * WeixinLoginCallback.onStart reads this; true shows the loading indicator.
     */
    boolean showDialog = true;

    public WeixinLoginRequester(Context context) {
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    public final void setListener(WeixinLoginListener listener) {
        this.listener = listener;
    }

    public final void loginWeixin(String code) {
        final long time = System.currentTimeMillis();
        final String job = "login_weixin";
        final String version = "1.0";

        // With time 1234 the signed string is job=login_weixin&time=1234&version=1.0, and the same
        // time variable fills the time parameter.
        StringBuffer sb = new StringBuffer();
        sb.append("job").append("=").append(job);
        sb.append("&time").append("=").append(time);
        sb.append("&version").append("=").append(version);

        final String key = SignUtil.sign(sb.toString());

        RequestParams params = new RequestParams();
        params.addBodyParameter("job", job);
        params.addBodyParameter("code", code);
        params.addBodyParameter("time", "" + time);
        params.addBodyParameter("version", version);
        params.addBodyParameter("key", key);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID",
                params, new WeixinLoginCallback(this));
    }
}
