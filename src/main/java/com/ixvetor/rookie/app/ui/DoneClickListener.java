/*
 * Validates the forgotten-password form field by field and, only when every check passes, sends a
 * reset request with the phone, the encrypted new password and the code. Each failing check shows
 * a toast and moves focus to its field, and only the first failure is reported.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.network.PasswordResetRequest;
import com.ixvetor.rookie.app.util.PasswordUtil;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Checks the form and sets the new password; the request closes the screen on success.
 */
final class DoneClickListener implements View.OnClickListener {
    final FrogetPwdActivity activity;

    DoneClickListener(FrogetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = this.activity.phoneEdit.getText().toString().trim();
        String code = this.activity.codeEdit.getText().toString().trim();
        // The password is not trimmed, unlike phone and code, so spaces count toward its length
        // and must match the confirmation exactly.
        String password = this.activity.newPwdEdit.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(this.activity, "请输入手机号码", 1000);
            this.activity.phoneEdit.requestFocus();
        } else if (StringUtils.isEmpty(code)) {
            ToastUtil.show(this.activity, "请输入验证码", 1000);
            this.activity.codeEdit.requestFocus();
        } else if (password.length() < 6 || !StringUtils.isValidPassword(password)) {
            ToastUtil.show(this.activity, "密码格式错误", 1000);
            this.activity.newPwdEdit.requestFocus();
        } else if (!password.equals(this.activity.confirmPwdEdit.getText().toString())) {
            ToastUtil.show(this.activity, "两次密码输入不一致,请确认", 1000);
            this.activity.confirmPwdEdit.requestFocus();
        } else {
            // Only the encrypted form of the password is passed to the request.
            new PasswordResetRequest(this.activity).send(phone, PasswordUtil.encrypt(password), code);
        }
    }
}
