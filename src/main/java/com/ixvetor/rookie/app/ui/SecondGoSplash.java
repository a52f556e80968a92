package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.ActivityHelper;

/**
 * Closes the splash screen after finishAll is called.
 */
final class SecondGoSplash implements Runnable {
    final SecondActivity activity;

    SecondGoSplash(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityHelper.finishAll();
        ActivityHelper.finishActivity(SplashActivity.class);
    }
}
