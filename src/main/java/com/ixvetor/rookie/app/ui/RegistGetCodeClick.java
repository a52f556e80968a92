/*
 * Checks the typed phone number and asks the server to send a registration code to it. Nothing is
 * sent unless both checks pass.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.network.RegisterVerifyCodeSender;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Sends the registration code to the typed phone (one-page registration).
 */
final class RegistGetCodeClick implements View.OnClickListener {
    final RegistActivity activity;

    RegistGetCodeClick(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = this.activity.phone.getText().toString();
        // The phone is not trimmed here, so a number with spaces around it fails isPhoneNumber. An
        // empty field gets its own message, and no field takes focus in either case.
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(this.activity, "请输入手机号码", 1000);
        } else if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtil.show(this.activity, "手机号输入错误", 1000);
        } else {
            new RegisterVerifyCodeSender(this.activity).sendVerifyCode(phone);
        }
    }
}
