/*
 * Turns the upload thread's result into user feedback. Each path dismisses the loading indicator,
 * then posts a toast runnable to the uploader's Activity with runOnUiThread, because
 * MultipartUploadThread calls these methods from its worker thread.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import com.ixvetor.rookie.app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class HeaderImageUploadCallback implements RequestListener {
    final HeaderImageUploader uploader;

    HeaderImageUploadCallback(HeaderImageUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void onError() {
        ToastUtil.dismissLoading();
        // uploader.context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) this.uploader.context;
        UploadNetErrorRunnable runnable = new UploadNetErrorRunnable(this);
        activity.runOnUiThread(runnable);
    }

    @Override
    public final void onSuccess(String response) {
        ToastUtil.dismissLoading();
        try {
            JSONObject responseJson = new JSONObject(response);
            String code = responseJson.getString("code");
            // Success needs the body's code field to equal 200. A JSON number also matches,
            // because getString coerces it to text.
            if (!"200".equals(code)) {
                String info = responseJson.getString("info");
                UploadMessageRunnable runnable = new UploadMessageRunnable(this, info);
                ((Activity) this.uploader.context).runOnUiThread(runnable);
            } else {
                ((Activity) this.uploader.context).runOnUiThread(new UploadSuccessRunnable(this));
                // The listener runs on the upload thread, not on the UI thread.
                if (this.uploader.listener != null) {
                    this.uploader.listener.onSuccess();
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON, or one missing the code or info key, ends here.
            e.printStackTrace();
            ((Activity) this.uploader.context).runOnUiThread(new UploadDataErrorRunnable(this));
        }

    }

}
