package com.ixvetor.rookie.app.ui;

import com.tencent.android.tpush.c_2;

/**
 * Both callbacks have empty bodies, so calling them has no effect.
 */
final class SecondPushCallback implements c_2 {
    final SecondActivity activity;

    SecondPushCallback(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {

    }
}
