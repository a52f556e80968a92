/*
 * Callback run by ExchangeResponseHandler after the server reports a successful exchange.
 */
package com.ixvetor.rookie.app.network;

public interface ExchangeListener {
    void onSuccess();
}
