/*
 * Closes the bound-phone screen when its back control is tapped.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Closes the bound-phone screen.
 */
final class XiugaiBackClick implements View.OnClickListener {
    final XiugaiBandingShouji activity;

    XiugaiBackClick(XiugaiBandingShouji activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
