/*
 * Runnable that calls ActivityHelper.init and then has the helper finish SplashActivity, in that
 * order.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.ActivityHelper;

/**
 * Closes the splash screen.
 */
final class CloseSplashTask implements Runnable {
    final SecondActivity activity;

    CloseSplashTask(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityHelper.init();
        ActivityHelper.finishActivity(SplashActivity.class);
    }
}
