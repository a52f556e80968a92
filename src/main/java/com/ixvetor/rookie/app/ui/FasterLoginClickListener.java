/*
 * Starts WeChat authorization from the login screen through the activity's WeChat API object.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * WeChat quick login: asks WeChat for a sign-in code; the answer arrives in the app's
 * wxapi.WXEntryActivity.
 */
final class FasterLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    FasterLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The app is registered with WeChat before each request is sent.
        this.activity.wxApi.registerApp("YOUR_WEIXIN_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user-profile scope; the state "login" is returned with the
        // response, so the receiving side can match it to this request.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        this.activity.wxApi.sendReq(req);
    }
}
