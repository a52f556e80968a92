/*
 * Sends one step of a multi-step registration on an HttpRequestThread, choosing the fields to send
 * from the step argument, and leaves the outcome to RegistrationResponseHandler. No loading
 * indicator is shown here, and the handler dismisses none. The handler casts context to Activity,
 * so the constructor needs an Activity context.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.util.SignUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class RegistrationRequest {
    Context context;
    RegistrationListener listener;
    private AppContext appContext;
    private boolean showProgress = false;

    public RegistrationRequest(Context context) {
        this.context = context;
        this.appContext = (AppContext) context.getApplicationContext();
    }

    public final void setListener(RegistrationListener registrationListener) {
        this.listener = registrationListener;
    }

    /**
     * Arguments the chosen step does not use are ignored, so callers may pass null for them; step
     * "1", for example, needs only loginName.
     */
    public final void register(String step, String loginName, String verifyCode, String password, String userName) {
        HttpRequestThread httpRequestThread = new HttpRequestThread();
        httpRequestThread.setUrl("http://api.example/apis/app/?reqfrom=ANDROID");
        long currentTimeMillis = System.currentTimeMillis();
        String version = "1.0";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("job=");
        stringBuffer.append("registration");
        stringBuffer.append("&time=");
        stringBuffer.append(currentTimeMillis);
        stringBuffer.append("&version=");
        // The signed text is the same for every step, e.g. job=registration&time=1234&version=1.0;
        // step, login name, code and password are not signed.
        stringBuffer.append(version);
        // Step "1" sends the login name, "2" adds the verification code, and any other value,
        // including null, falls through to the full set with password and user name.
        String job = "registration";
        // 按注册步骤组装不同的参数
        httpRequestThread.setParams(
                "1".equals(step)
                ? new NameValuePair[]{
                    new BasicNameValuePair("job", job),
                    new BasicNameValuePair("loginname", loginName),
                    new BasicNameValuePair("version", version),
                    new BasicNameValuePair("step", step),
                    new BasicNameValuePair("key", SignUtil.sign(stringBuffer.toString())),
                    new BasicNameValuePair("time", "" + currentTimeMillis)
                    }
                : "2".equals(step)
                ? new NameValuePair[]{
                    new BasicNameValuePair("job", job),
                    new BasicNameValuePair("verifycode", verifyCode),
                    new BasicNameValuePair("loginname", loginName),
                    new BasicNameValuePair("step", step),
                    new BasicNameValuePair("version", version),
                    new BasicNameValuePair("key", SignUtil.sign(stringBuffer.toString())),
                    new BasicNameValuePair("time", "" + currentTimeMillis)
                    }
                : new NameValuePair[]{
                    new BasicNameValuePair("job", job),
                    new BasicNameValuePair("loginpwd", password),
                    new BasicNameValuePair("username", userName),
                    new BasicNameValuePair("verifycode", verifyCode),
                    new BasicNameValuePair("loginname", loginName),
                    new BasicNameValuePair("version", version),
                    new BasicNameValuePair("step", step),
                    new BasicNameValuePair("key", SignUtil.sign(stringBuffer.toString())),
                    new BasicNameValuePair("time", "" + currentTimeMillis)}
                );
                // One handler type serves every step, so the listener's onSuccess carries no
                // information about which step succeeded.
                httpRequestThread.setListener(new RegistrationResponseHandler(this));
                httpRequestThread.start();
    }
}
