/*
 * Runnable posted after a 200 reply to show a 2000 ms toast saying the verification code was sent.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class PasswordForgetSuccessTask implements Runnable {
    final PasswordForgetResponseHandler holder;

    PasswordForgetSuccessTask(PasswordForgetResponseHandler passwordForgetResponseHandler) {
        this.holder = passwordForgetResponseHandler;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.holder.owner.context, "验证码发送成功", 2000);
    }
}
