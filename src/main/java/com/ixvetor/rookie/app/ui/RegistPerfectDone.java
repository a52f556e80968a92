/*
 * On successful registration, shows the success toast on the UI thread, closes the phone and code
 * screens of the flow through ActivityHelper, then finishes this last screen.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.network.RegistrationListener;

final class RegistPerfectDone implements RegistrationListener {
    final RegistPerfectActivity activity;

    RegistPerfectDone(RegistPerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // Posting through runOnUiThread lets onSuccess be called from a thread other than the UI
        // thread.
        activity.runOnUiThread(new RegistSuccessToast(this));
        ActivityHelper.init();
        ActivityHelper.finishActivity(RegistInputPhoneActivity.class);
        ActivityHelper.init();
        ActivityHelper.finishActivity(RegistInputCodeActivity.class);
        activity.finish();
    }
}
