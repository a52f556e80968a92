/*
 * Runnable that ExchangeResponseHandler posts to the UI thread to show the server's failure text
 * for a non-200 exchange reply, using the owning request's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class ExchangeErrorMessageTask implements Runnable {
    // 错误信息
    private final String message;
    // 外部类实例
    final ExchangeResponseHandler holder;

    ExchangeErrorMessageTask(ExchangeResponseHandler handler, String message) {
        this.holder = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        // 显示交换错误信息
        ToastUtil.show(this.holder.owner.context, this.message, 1000);
    }
}
