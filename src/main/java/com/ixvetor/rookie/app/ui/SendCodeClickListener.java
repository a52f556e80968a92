/*
 * Reads the phone field of the forgotten-password screen and hands it to the activity's sendCode,
 * unless it is empty.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Sends the password code to the typed phone (the login name).
 */
final class SendCodeClickListener implements View.OnClickListener {
    final FrogetPwdActivity activity;

    SendCodeClickListener(FrogetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The phone is trimmed, and only emptiness is checked here. The number's format is not
        // tested before sending.
        String phone = this.activity.phoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(this.activity, "请输入手机号码", 1000);
            this.activity.phoneEdit.requestFocus();
            return;
        }
        // Sending and the countdown that follows are left to the activity.
        this.activity.sendCode(phone);
    }
}
