package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Asks for a verify code for the new bound phone.
 */
final class XiugaiBandingClick implements View.OnClickListener {
    final XiugaiBandingShouji activity;

    XiugaiBandingClick(XiugaiBandingShouji activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        XiugaiBandingShouji.submitChangePhone(this.activity);
    }
}
