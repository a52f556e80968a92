/*
 * Closes the phone-entry screen when its back control is tapped, with nothing saved and no result
 * set.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Closes the phone-entry screen.
 */
final class RegistPhoneBackClick implements View.OnClickListener {
    final RegistInputPhoneActivity activity;

    RegistPhoneBackClick(RegistInputPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
