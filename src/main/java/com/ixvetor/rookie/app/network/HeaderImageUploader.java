/*
 * Starts a header image upload: upload shows a loading indicator, fills a MultipartUploadThread
 * with the file, the login fields and a signed key, and starts it. HeaderImageUploadCallback reads
 * context and listener back from this object when the result arrives. A null listener means
 * nothing is notified, and context must be an Activity for the callback's casts.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;
import com.ixvetor.rookie.app.util.ToastUtil;

import java.io.File;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *  头像设置
 */
public final class HeaderImageUploader {
    Context context;
    private boolean showDialog = false;
    private AppContext appContext;
    HeaderUploadListener listener;

    /**
     * The application context must be an AppContext, or this cast throws.
     */
    public HeaderImageUploader(Context context) {
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    public final void setListener(HeaderUploadListener listener) {
        this.listener = listener;
    }

    public final void upload(File file) {
        ToastUtil.showLoading(context, "上传中...", true);
        MultipartUploadThread uploadThread = new MultipartUploadThread();
        uploadThread.setUrl("http://api.shop.example/apis/app/?reqfrom=ANDROID");
        uploadThread.setFile(file);
        final long time = System.currentTimeMillis();
        final String job = "uploadheaderimage";
        final String version = "1.0";
        // The signed string holds job, time and version in that order. With time 1234 it is
        // job=uploadheaderimage&time=1234&version=1.0, and the same time variable fills the time
        // parameter.
        StringBuffer sb = new StringBuffer();
        sb.append("job").append("=").append(job);
        sb.append("&time").append("=").append(time);
        sb.append("&version").append("=").append(version);
        uploadThread.setPairs(new NameValuePair[]{
                new BasicNameValuePair("job", job),
                new BasicNameValuePair("loginname", appContext.getLoginName()),
                new BasicNameValuePair("loginpwd", appContext.loginPwd),
                new BasicNameValuePair("time", "" + time),
                new BasicNameValuePair("version", version),
                new BasicNameValuePair("key", SignUtil.sign(sb.toString()))
        });
        uploadThread.setCallback(new HeaderImageUploadCallback(this));
        uploadThread.start();
    }
}
