/*
 * Shows the one-second registration success toast on the activity held by the RegistPerfectDone
 * that posted it.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.util.ToastUtil;

final class RegistSuccessToast implements Runnable {
    final RegistPerfectDone done;

    RegistSuccessToast(RegistPerfectDone done) {
        this.done = done;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.done.activity, "恭喜你，注册成功", 1000);
    }
}
