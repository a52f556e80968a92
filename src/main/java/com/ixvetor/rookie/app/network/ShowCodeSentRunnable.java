/*
 * RegisterVerifyCodeCallback posts this through runOnUiThread when the code is 200. It shows a
 * fixed success toast on the sender's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * 显示验证码发送成功
 */
final class ShowCodeSentRunnable implements Runnable {
    final RegisterVerifyCodeCallback callback;

    ShowCodeSentRunnable(RegisterVerifyCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.callback.sender.context, "验证码发送成功", 1000);
    }
}
