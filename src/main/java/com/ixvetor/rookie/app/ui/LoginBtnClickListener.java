/*
 * Reads both fields and checks the user name before the password; the first empty one gets a toast
 * and the focus, and only when both are filled is LoginActivity.login called with the password
 * passed through PasswordUtil.encrypt.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.PasswordUtil;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Checks the two fields and logs in. The password is sent in the form saveLoginInfo stores.
 */
final class LoginBtnClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBtnClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String userName = this.activity.userNameEdit.getText().toString();
        String password = this.activity.passwordEdit.getText().toString();
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.show(this.activity, "请输入用户名", 1000);
            this.activity.userNameEdit.requestFocus();
        } else if (StringUtils.isEmpty(password)) {
            ToastUtil.show(this.activity, "请输入密码", 1000);
            this.activity.passwordEdit.requestFocus();
        } else {
            // Neither field is trimmed here, either before the checks or in this call.
            LoginActivity.login(this.activity, userName, PasswordUtil.encrypt(password));
        }
    }
}
