/*
 * One back-button handler shared by several screens; it ends whichever activity it was built with,
 * returning to the screen below.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen (about, review management, forgotten password, all orders).
 */
final class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
