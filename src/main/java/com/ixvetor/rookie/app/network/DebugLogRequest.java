/*
 * Fires a signed debug-log upload on a new HttpRequestThread and hands the outcome to
 * DebugLogResponseHandler; the caller gets nothing back.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.SignUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class DebugLogRequest {
    public final void sendDebugLog(String content) {
        HttpRequestThread httpRequestThread = new HttpRequestThread();
        httpRequestThread.setUrl("http://api.example/apis/app/?reqfrom=ANDROID");
        long currentTimeMillis = System.currentTimeMillis();
        String version = "1.0";
        StringBuffer stringBuffer = new StringBuffer();
        // The signature covers only job, time and version, so content is sent but never signed;
        // e.g. time 1234 signs job=debug&time=1234&version=1.0.
        stringBuffer.append("job=").append("debug").append("&time=").append(currentTimeMillis).append("&version=").append(version);
        httpRequestThread.setParams(new NameValuePair[]{new BasicNameValuePair("job", "debug"), new BasicNameValuePair("content", content), new BasicNameValuePair("time", "" + currentTimeMillis), new BasicNameValuePair("version", "1.0"), new BasicNameValuePair("key", SignUtil.sign(stringBuffer.toString()))});
        httpRequestThread.setListener(new DebugLogResponseHandler(this));
        // Returns right after start, without waiting for the request.
        httpRequestThread.start();
    }
}
