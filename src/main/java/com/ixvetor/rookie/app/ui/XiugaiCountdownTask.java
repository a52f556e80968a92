/*
 * Lowers the activity's countdown on each timer tick and updates the get-code button on the UI
 * thread.
 */
package com.ixvetor.rookie.app.ui;

import java.util.TimerTask;

/**
 * One-second tick of the get-code countdown; the button is updated on the UI thread.
 */
final class XiugaiCountdownTask extends TimerTask {
    final XiugaiBandingShouji activity;

    XiugaiCountdownTask(XiugaiBandingShouji activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The decrement runs on the timer thread, and the posted runnable reads the value later,
        // so it may have dropped again by then.
        this.activity.countdown -= 1;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // At 0 or below, for example after the tick that takes 1 to 0, the button is
                // reset. Otherwise it shows the remaining seconds.
                if (activity.countdown <= 0) {
                    XiugaiBandingShouji.resetGetCodeButton(activity);
                } else {
                    activity.getCodeButton.setText(XiugaiBandingShouji.getResendText(activity.countdown));
                }
            }
        });
    }
}
