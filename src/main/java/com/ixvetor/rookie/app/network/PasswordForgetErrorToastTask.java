/*
 * Shows a given message with Android's Toast at LENGTH_LONG on the UI thread;
 * PasswordForgetResponseHandler uses it for both server error text and parse failures.
 */
package com.ixvetor.rookie.app.network;

import android.widget.Toast;

final class PasswordForgetErrorToastTask implements Runnable {
    private final String message;
    final PasswordForgetResponseHandler holder;

    // 构造函数，保存外部类实例
    PasswordForgetErrorToastTask(PasswordForgetResponseHandler passwordForgetResponseHandler, String message) {
        this.holder = passwordForgetResponseHandler;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.holder.owner.context, this.message, Toast.LENGTH_LONG).show();
    }
}
