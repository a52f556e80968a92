/*
 * RegisterVerifyCodeCallback posts this through runOnUiThread when the reply can't be parsed. It
 * shows a fixed data error toast on the sender's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * 显示服务器数据错误
 */
final class ShowCodeDataErrorRunnable implements Runnable {
    final RegisterVerifyCodeCallback callback;

    ShowCodeDataErrorRunnable(RegisterVerifyCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.callback.sender.context, "发送验证码，服务器数据错误", 1000);
    }
}
