/*
 * Validates the trimmed phone field and, if it is non-empty and passes isPhoneNumber, asks
 * WeiXinRegistActivity to send a code to it; otherwise a toast is shown and the field regains
 * focus.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

final class WeiXinSendCodeClick implements View.OnClickListener {
    final WeiXinRegistActivity activity;

    WeiXinSendCodeClick(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = this.activity.phoneEdit.getText().toString().trim();
        // These are the same phone checks and toasts as in WeiXinRegistClick, but the code field
        // is not read here.
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(this.activity, "请输入手机号码", 2000);
            this.activity.phoneEdit.requestFocus();
        } else if (StringUtils.isPhoneNumber(phone)) {
            WeiXinRegistActivity.sendCode(this.activity, phone);
        } else {
            ToastUtil.show(this.activity, "手机号格式错误", 1000);
            this.activity.phoneEdit.requestFocus();
        }
    }
}
