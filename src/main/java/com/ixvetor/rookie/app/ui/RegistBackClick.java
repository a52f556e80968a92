/*
 * Finishes RegistActivity when its view is tapped; no result is set and nothing is saved first.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Closes the one-page registration screen.
 */
final class RegistBackClick implements View.OnClickListener {
    final RegistActivity activity;

    RegistBackClick(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
