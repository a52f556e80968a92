/*
 * Callback that ChangeMobileResponseHandler invokes once the server accepts the change-mobile
 * verification request.
 */
package com.ixvetor.rookie.app.network;

public interface ChangeMobileListener {
    void onSuccess();
}
