/*
 * Receives the push service's operation result for SecondActivity; both success and failure are
 * ignored, so the result changes nothing here.
 */
package com.ixvetor.rookie.app.ui;

import com.tencent.android.tpush.XGIOperateCallback;

final class SecondPushCallback implements XGIOperateCallback {
    final SecondActivity activity;

    SecondPushCallback(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data, int flag) {

    }

    @Override
    public final void onFail(Object data, int errCode, String msg) {

    }
}
