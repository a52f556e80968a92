/*
 * Callback run when a registration step returns code 200.
 */
package com.ixvetor.rookie.app.network;

public interface RegistrationListener {
    void onSuccess();
}
