/*
 * Finishes LoadUrlActivity when its view is tapped; no result is set and no other state is held.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Closes the web page screen.
 */
final class LoadUrlBackListener implements View.OnClickListener {
    final LoadUrlActivity activity;

    LoadUrlBackListener(LoadUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
