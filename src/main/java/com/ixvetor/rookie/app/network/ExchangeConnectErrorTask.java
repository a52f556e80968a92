/*
 * Runnable posted to the UI thread by ExchangeResponseHandler.onNetworkError. It shows the
 * connection-error string for 1000 ms, reaching the context through the handler's owning
 * ExchangeRequest.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

final class ExchangeConnectErrorTask implements Runnable {
    final ExchangeResponseHandler holder;

    ExchangeConnectErrorTask(ExchangeResponseHandler handler) {
        this.holder = handler;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.holder.owner.context, this.holder.owner.context.getResources().getString(R.string.net_connect_err), 1000);
    }
}
