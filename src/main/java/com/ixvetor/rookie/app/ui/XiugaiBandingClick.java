package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Submits the phone-binding change.
 */
final class XiugaiBandingClick implements View.OnClickListener {
    final XiugaiBandingShouji activity;

    XiugaiBandingClick(XiugaiBandingShouji activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        XiugaiBandingShouji.submitChange(this.activity);
    }
}
