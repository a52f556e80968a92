/*
 * Submits payment for an existing order through HttpRequestThread. requestPay maps payMode to a
 * paytype string and records a display name for that mode in AppContext. It then signs job, time
 * and version, and starts the thread with an OrderPayCallback that also gets payMode. The
 * activity, context, appContext and listener fields used here come from PayRequester.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;
import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class OrderPayRequester extends PayRequester {
    private boolean showDialog = false;

    public OrderPayRequester(Context context, Activity activity) {
        this.activity = activity;
        this.context = context;
        // The application context must be an AppContext, or this cast throws.
        this.appContext = (AppContext) this.context.getApplicationContext();
    }

    public final void requestPay(int payMode, String orderId) {
        if (this.showDialog) {
            ToastUtil.showLoading(this.context, "提交中...", false);
        }
        HttpRequestThread thread = new HttpRequestThread();
        thread.setUrl("http://api.shop.example/apis/app/?reqfrom=ANDROID");
        final String payType;
        // A payMode equal to PayType.codes[0] gives Balance and codes[1] gives Alipay. Every other
        // value, including unknown ones, falls through to Weixin.
        if (PayType.codes[0] == payMode) {
            payType = "Balance";
            // The display name is set before the request is sent, so it changes even if the
            // request later fails.
            this.appContext.setPayTypeName("余额支付");
        } else if (PayType.codes[1] == payMode) {
            payType = "Alipay";
            this.appContext.setPayTypeName("支付宝");
        } else {
            payType = "Weixin";
            this.appContext.setPayTypeName("微信");
        }
        long time = System.currentTimeMillis();
        final String job = "order_notpay_topay";
        final String version = "1.0";

        // With time 1234 the signed string is job=order_notpay_topay&time=1234&version=1.0, and
        // the same time variable fills the time parameter.
        StringBuffer sb = new StringBuffer();
        sb.append("job").append("=").append(job);
        sb.append("&time").append("=").append(time);
        sb.append("&version").append("=").append(version);

        final String key = SignUtil.sign(sb.toString());
        thread.setParams(new NameValuePair[]{
                new BasicNameValuePair("job", job),
                new BasicNameValuePair("loginname", this.appContext.getLoginName()),
                new BasicNameValuePair("loginpwd", this.appContext.loginPwd),
                new BasicNameValuePair("ordername", orderId),
                new BasicNameValuePair("time", "" + time),
                new BasicNameValuePair("paytype", payType),
                new BasicNameValuePair("version", version),
                new BasicNameValuePair("key", key)
        });
        thread.setListener(new OrderPayCallback(this, payMode));
        thread.start();
    }

    public final void setListener(ActionCallback listener) {
        this.listener = listener;
    }
}
