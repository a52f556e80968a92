/*
 * Validates the phone field and then the verification code before calling regist with both values
 * and the activity's openId. The phone is trimmed first, and a failure shows a toast and focuses
 * the field at fault.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

final class WeiXinRegistClick implements View.OnClickListener {
    final WeiXinRegistActivity activity;

    WeiXinRegistClick(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = this.activity.phoneEdit.getText().toString().trim();
        // The empty-phone toast lasts two seconds, while the format and empty-code toasts last one
        // second.
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(this.activity, "请输入手机号码", 2000);
            this.activity.phoneEdit.requestFocus();
            return;
        } else if (StringUtils.isPhoneNumber(phone)) {
            // The code is read without trimming, unlike the phone.
            String verifyCode = this.activity.codeEdit.getText().toString();
            if (StringUtils.isEmpty(verifyCode)) {
                ToastUtil.show(this.activity, "请输入验证码", 1000);
                this.activity.codeEdit.requestFocus();
                return;
            }
            WeiXinRegistActivity.regist(this.activity, phone, verifyCode, this.activity.openId);
            return;
        } else {
            ToastUtil.show(this.activity, "手机号格式错误", 1000);
            this.activity.phoneEdit.requestFocus();
            return;
        }
    }
}
