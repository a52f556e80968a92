/*
 * Counts the WeChat resend countdown down by one on each timer tick and posts a CountdownUiUpdate
 * to refresh the views.
 */
package com.ixvetor.rookie.app.ui;

import java.util.TimerTask;

/**
 * Timer tick that decrements the countdown off the UI thread.
 */
final class WeiXinCountdownTask extends TimerTask {
    final WeiXinRegistActivity activity;

    WeiXinCountdownTask(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The decrement runs on the timer thread, while CountdownUiUpdate reads the same field on
        // the UI thread.
        this.activity.countdown -= 1;
        // View updates are posted to the UI thread. The count itself may drop below zero.
        this.activity.runOnUiThread(new CountdownUiUpdate(this));
    }
}
