/*
 * Drives the send-code button from the activity's countdown value: at zero or below the button is
 * reset, otherwise it shows the resend text for the remaining count.
 */
package com.ixvetor.rookie.app.ui;

import android.widget.TextView;

final class CountdownUiUpdate implements Runnable {
    final WeiXinCountdownTask task;

    CountdownUiUpdate(WeiXinCountdownTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Zero or a negative count ends the countdown, and the label is not rewritten.
        if (this.task.activity.countdown <= 0) {
            this.task.activity.resetSendCodeButton();
            return;
        }
        TextView codeButton = this.task.activity.sendCodeButton;
        codeButton.setText(WeiXinRegistActivity.getResendText(this.task.activity.countdown));
    }
}
