/*
 * Timer task that counts down a resend delay on one of two screens. Each run subtracts one from
 * that screen's countdown field, then on the UI thread either shows the remaining count on the
 * button or resets the button once the count reaches zero. Exactly one of the two activity fields
 * is non-null, depending on the constructor used.
 */
package com.ixvetor.rookie.app.ui;

import java.util.TimerTask;

/**
 * One-second tick of the resend countdown, for the registration code screen or the
 * forgotten-password screen; the views are updated on the UI thread.
 */
final class CountdownTask extends TimerTask {
    final RegistInputCodeActivity codeActivity;
    final FrogetPwdActivity pwdActivity;

    CountdownTask(RegistInputCodeActivity activity) {
        this.codeActivity = activity;
        this.pwdActivity = null;
    }

    CountdownTask(FrogetPwdActivity activity) {
        this.codeActivity = null;
        this.pwdActivity = activity;
    }

    @Override
    public final void run() {
        // The constructor used decides the branch; the else branch relies on pwdActivity being
        // set.
        if (this.codeActivity != null) {
            this.codeActivity.countdown -= 1;
            this.codeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked with <= 0 so the reset still happens if the count steps past zero;
                    // e.g. from 60 the label shows 59, 58, down to 1, then resets at 0.
                    if (codeActivity.countdown <= 0) {
                        RegistInputCodeActivity.resetSendButton(codeActivity);
                    } else {
                        codeActivity.sendCodeAgainText.setText(RegistInputCodeActivity.countdownText(codeActivity.countdown));
                    }
                }
            });
        } else {
            this.pwdActivity.countdown -= 1;
            this.pwdActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pwdActivity.countdown <= 0) {
                        pwdActivity.resetCodeButton();
                    } else {
                        pwdActivity.codeButton.setText(FrogetPwdActivity.getResendText(pwdActivity.countdown));
                    }
                }
            });
        }
    }
}
