package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.ActivityHelper;

/**
 * Closes the splash screen after finishAll is called.
 */
final class CloseSplashTask implements Runnable {
    final SecondActivity activity;

    CloseSplashTask(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityHelper.finishAll();
        ActivityHelper.finishActivity(SplashActivity.class);
    }
}
