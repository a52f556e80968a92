/*
 * Binds a Weixin openid to a mobile number using a verification code. bindWeixin signs job, time
 * and version and posts them with mobile, openid and verifycode through a new xUtils HttpUtils.
 * WeixinBindCallback reports back through this object's context, listener and showDialog.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

/**
 * 绑定微信请求 即绑定微信号到手机号
 */
public final class WeixinBindRequester {
    private AppContext appContext;
    Context context;
    WeixinBindListener listener;
    /**
     * WeixinBindCallback.onStart reads this to decide whether to show the loading indicator.
     */
    boolean showDialog = true;

    public WeixinBindRequester(Context context) {
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    public final void setListener(WeixinBindListener listener) {
        this.listener = listener;
    }

    /**
     * @param mobile     手机号
     * @param openId     微信 openid
     * @param verifyCode 验证码
     */
    public final void bindWeixin(String mobile, String openId, String verifyCode) {
        final long time = System.currentTimeMillis();
        final String job = "login_weixin_bund";
        final String version = "1.0";
        // With time 1234 the signed string is job=login_weixin_bund&time=1234&version=1.0. One
        // time variable feeds both the string and the time parameter, so the two always match.
        StringBuffer sb = new StringBuffer();
        sb.append("job").append("=").append(job);
        sb.append("&time").append("=").append(time);
        sb.append("&version").append("=").append(version);
        final String key = SignUtil.sign(sb.toString());
        RequestParams params = new RequestParams();
        params.addBodyParameter("job", job);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("openid", openId);
        params.addBodyParameter("verifycode", verifyCode);
        params.addBodyParameter("time", "" + time);
        params.addBodyParameter("version", version);
        params.addBodyParameter("key", key);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/apis/app/?reqfrom=ANDROID",
                params, new WeixinBindCallback(this));
    }
}
