/*
 * Closes the code-entry screen when its back control is tapped, with nothing saved and no result
 * set.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Closes the code-entry screen.
 */
final class RegistInputCodeBackClick implements View.OnClickListener {
    final RegistInputCodeActivity activity;

    RegistInputCodeBackClick(RegistInputCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
