package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.ActivityJumper;

/**
 * Click handler that jumps from the splash screen straight to SecondActivity through
 * ActivityJumper, as SplashGoSecond does as a Runnable.
 */
final class SplashSkipClick implements View.OnClickListener {
    final SplashActivity activity;

    SplashSkipClick(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityJumper.start(this.activity, SecondActivity.class);
    }
}
