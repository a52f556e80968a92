package com.ixvetor.rookie.app.ui;

import java.util.TimerTask;

/**
 * Timer tick that decrements the countdown off the UI thread.
 */
final class CountdownTask2 extends TimerTask {
    final WeiXinRegistActivity activity;

    CountdownTask2(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WeiXinRegistActivity weiXinRegistActivity = this.activity;
        weiXinRegistActivity.countdown -= 1;
        // View updates are posted to the UI thread. The count itself may drop below zero.
        this.activity.runOnUiThread(new CountdownUiUpdate(this));
    }
}
