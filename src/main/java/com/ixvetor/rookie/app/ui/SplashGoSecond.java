/*
 * Runnable that opens SecondActivity from the splash screen through ActivityJumper, the same jump
 * SplashSkipClick makes on a click.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.util.ActivityJumper;

final class SplashGoSecond implements Runnable {
    final SplashActivity activity;

    SplashGoSecond(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityJumper.start(this.activity, SecondActivity.class);
    }
}
