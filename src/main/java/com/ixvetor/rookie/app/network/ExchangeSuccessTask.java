/*
 * Runnable posted to the UI thread after a 200 exchange reply to show a short success toast.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class ExchangeSuccessTask implements Runnable {
    final ExchangeResponseHandler holder;

    ExchangeSuccessTask(ExchangeResponseHandler handler) {
        this.holder = handler;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.holder.owner.context, "兑换成功", 1000);
    }
}
