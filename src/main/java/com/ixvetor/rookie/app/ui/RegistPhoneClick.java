/*
 * Validates the phone number on the first registration screen and requests a verification code
 * only when the number is non-empty and passes isPhoneNumber.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

final class RegistPhoneClick implements View.OnClickListener {
    final RegistInputPhoneActivity activity;

    RegistPhoneClick(RegistInputPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        // A failed check here shows a toast but does not move focus.
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(activity, "请输入手机号码", 1000);
        } else if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtil.show(activity, "手机号输入错误", 1000);
        } else {
            RegistInputPhoneActivity.requestCode(activity, phone);
        }
    }
}
