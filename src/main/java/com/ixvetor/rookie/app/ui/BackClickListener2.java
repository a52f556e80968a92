package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Closes the forgotten-password screen.
 */
final class BackClickListener2 implements View.OnClickListener {
    final FrogetPwdActivity activity;

    BackClickListener2(FrogetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
