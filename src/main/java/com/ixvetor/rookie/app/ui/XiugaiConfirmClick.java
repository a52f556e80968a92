/*
 * Sends the new phone, the login password and the verify code to bind the new phone, after
 * checking that a code was typed.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.network.BindPhoneRequest;
import com.ixvetor.rookie.app.util.PasswordUtil;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Confirms the new bound phone with the code sent to it.
 */
final class XiugaiConfirmClick implements View.OnClickListener {
    final XiugaiBandingShouji activity;

    XiugaiConfirmClick(XiugaiBandingShouji activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only the code is trimmed and checked. The new phone and the password go out as typed,
        // even when empty.
        String code = this.activity.codeEdit.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtil.show(this.activity, "请输入验证码", 1000);
            this.activity.codeEdit.requestFocus();
            return;
        }
        // The login password is sent through PasswordUtil.encrypt. What happens after the request
        // is left to BindPhoneRequest.
        new BindPhoneRequest(this.activity).bindPhone(this.activity.newPhoneEdit.getText().toString(),
                PasswordUtil.encrypt(this.activity.loginPwdEdit.getText().toString()), code);
    }
}
