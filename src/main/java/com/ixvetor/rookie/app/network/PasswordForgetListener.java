/*
 * Callback run after the server confirms the password-reset code was sent.
 */
package com.ixvetor.rookie.app.network;

public interface PasswordForgetListener {
    void onSuccess();
}
