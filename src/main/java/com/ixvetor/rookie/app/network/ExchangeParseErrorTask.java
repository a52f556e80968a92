/*
 * Runnable posted to the UI thread when an exchange reply cannot be parsed as the expected JSON,
 * showing a fixed error toast.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class ExchangeParseErrorTask implements Runnable {
    final ExchangeResponseHandler holder;

    ExchangeParseErrorTask(ExchangeResponseHandler handler) {
        this.holder = handler;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.holder.owner.context, "积分兑换时候，服务器数据解析错误", 1000);
    }
}
