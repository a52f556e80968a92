/*
 * HeaderImageUploadCallback posts this through runOnUiThread when the reply can't be parsed. It
 * shows a fixed data error toast on the uploader's context.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class UploadDataErrorRunnable implements Runnable {
    final HeaderImageUploadCallback callback;

    UploadDataErrorRunnable(HeaderImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.callback.uploader.context, "上传头像，服务器数据错误", 1000);
    }
}
