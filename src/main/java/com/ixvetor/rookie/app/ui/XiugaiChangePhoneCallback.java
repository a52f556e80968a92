/*
 * Starts the get-code countdown once the code for the new phone was sent.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.ChangeMobileListener;

/**
 * The code for the new phone was sent: start the countdown.
 */
final class XiugaiChangePhoneCallback implements ChangeMobileListener {
    final XiugaiBandingShouji activity;

    XiugaiChangePhoneCallback(XiugaiBandingShouji activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        XiugaiBandingShouji.startCountdown(this.activity);
    }
}
