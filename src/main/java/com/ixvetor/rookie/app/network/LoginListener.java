/*
 * Callback run after a successful login has been stored in AppContext.
 */
package com.ixvetor.rookie.app.network;

public interface LoginListener {
    void onSuccess();
}
