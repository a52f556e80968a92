/*
 * Checks the one-page registration form and, when every field passes, sends the registration and
 * closes the screen once the server accepts it. Checks run in form order and stop at the first
 * failure, which shows a toast and moves focus to that field. One object acts as the click
 * listener, the registration listener and the runnable. onSuccess passes the object itself to
 * runOnUiThread, and run then shows the toast and closes the screen.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.network.RegistrationListener;
import com.ixvetor.rookie.app.network.RegistrationRequest;
import com.ixvetor.rookie.app.util.PasswordUtil;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Checks the one-page form and registers (step 3 carries phone, code, password and name);
 * on success the screen closes. The result arrives on the request's worker thread.
 */
final class RegistDoneClick implements View.OnClickListener, RegistrationListener, Runnable {
    final RegistActivity activity;

    RegistDoneClick(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = this.activity.phone.getText().toString();
        // Only the code is trimmed. Phone, password and name are checked exactly as typed, so
        // surrounding spaces count against them.
        String code = this.activity.checkCode.getText().toString().trim();
        String password = this.activity.newPwd.getText().toString();
        String username = this.activity.username.getText().toString();
        if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
            ToastUtil.show(this.activity, "手机号输入错误", 1000);
            this.activity.phone.requestFocus();
        } else if (StringUtils.isEmpty(code)) {
            ToastUtil.show(this.activity, "请输入验证码", 1000);
            this.activity.checkCode.requestFocus();
        } else if (password.length() < 6 || !StringUtils.isValidPassword(password)) {
            ToastUtil.show(this.activity, "密码格式错误", 1000);
            this.activity.newPwd.requestFocus();
        } else if (!password.equals(this.activity.confirmPwd.getText().toString())) {
            ToastUtil.show(this.activity, "两次密码输入不一致,请确认", 1000);
            this.activity.confirmPwd.requestFocus();
        } else if (StringUtils.getCharLength(username) < 4 || StringUtils.getCharLength(username) > 16) {
            ToastUtil.show(this.activity, "姓名格式错误", 1000);
            this.activity.username.requestFocus();
        } else {
            RegistrationRequest request = new RegistrationRequest(this.activity);
            request.setListener(this);
            // The step is sent as "3", and the password goes out through PasswordUtil.encrypt
            // rather than as typed.
            request.register("3", phone, code, PasswordUtil.encrypt(password), username);
        }
    }

    @Override
    public final void onSuccess() {
        this.activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        ToastUtil.show(this.activity, "恭喜你，注册成功", 1000);
        this.activity.finish();
    }
}
