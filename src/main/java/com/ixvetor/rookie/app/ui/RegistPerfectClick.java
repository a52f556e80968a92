/*
 * Checks the name, then the password, then the confirmation, stopping at the first failure with a
 * one-second toast and focus on the field at fault. Only when every check passes are the name and
 * password handed on.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Validates the last registration form before calling submitRegister.
 */
final class RegistPerfectClick implements View.OnClickListener {
    final RegistPerfectActivity activity;

    RegistPerfectClick(RegistPerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String username = activity.usernameEdit.getText().toString();
        if (StringUtils.isEmpty(username)) {
            ToastUtil.show(activity, "请输入姓名", 1000);
            activity.usernameEdit.requestFocus();
        } else if (StringUtils.getCharLength(username) < 4 || StringUtils.getCharLength(username) > 16) {
            ToastUtil.show(activity, "姓名格式错误", 1000);
            activity.usernameEdit.requestFocus();
        } else {
            String password = activity.passwordEdit.getText().toString();
            if (StringUtils.isEmpty(password)) {
                ToastUtil.show(activity, "请输入密码", 1000);
                activity.passwordEdit.requestFocus();
            } else if (password.length() < 6) {
                ToastUtil.show(activity, "密码格式错误", 1000);
                activity.passwordEdit.requestFocus();
            } else if (StringUtils.isValidPassword(password)) {
                String confirmPassword = activity.confirmPasswordEdit.getText().toString();
                if (StringUtils.isEmpty(confirmPassword)) {
                    ToastUtil.show(activity, "请再次输入密码", 1000);
                    activity.confirmPasswordEdit.requestFocus();
                } else if (password.equals(confirmPassword)) {
                    RegistPerfectActivity.submitRegister(activity, username, password);
                } else {
                    ToastUtil.show(activity, "两次密码输入不一致,请确认", 1000);
                    activity.confirmPasswordEdit.requestFocus();
                }
            } else {
                ToastUtil.show(activity, "密码格式错误", 1000);
                activity.passwordEdit.requestFocus();
            }
        }
    }
}
