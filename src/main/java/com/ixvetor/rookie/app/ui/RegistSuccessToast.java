package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Shows the registration-success toast on the UI thread for RegistPerfectDone.
 */
final class RegistSuccessToast implements Runnable {
    final RegistPerfectDone outer;

    RegistSuccessToast(RegistPerfectDone registPerfectDone) {
        this.outer = registPerfectDone;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.outer.activity, "恭喜你，注册成功", 1000);
    }
}
