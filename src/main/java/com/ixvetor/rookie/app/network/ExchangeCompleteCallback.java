package com.ixvetor.rookie.app.network;

public interface ExchangeCompleteCallback {
    void onFinished();
}
