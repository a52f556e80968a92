package com.lidroid.xutils;

// Stand-in for the xUtils 2 HTTP client: send() POSTs the collected form fields (UTF-8,
// application/x-www-form-urlencoded) with HttpURLConnection on a worker thread. The callback's onStart()
// runs on the main thread before the request, then onSuccess (result = body text) or onFailure is
// posted to the main looper. The JVM proxy settings (http.proxyHost/Port) apply as usual.

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void send(HttpRequest.HttpMethod method, final String url, RequestParams params,
			final RequestCallBack callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		if (Looper.myLooper() == Looper.getMainLooper()) {
			callBack.onStart();
		} else {
			main.post(callBack::onStart);
		}
		final byte[] form = (params == null ? "" : params.encode()).getBytes(StandardCharsets.UTF_8);
		new Thread(() -> {
			try {
				String body = post(url, form);
				main.post(() -> callBack.onSuccess(new ResponseInfo(body)));
			} catch (Exception e) {
				HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
				main.post(() -> callBack.onFailure(error, String.valueOf(e.getMessage())));
			}
		}, "xutils-send").start();
	}

	static String post(String url, byte[] form) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form);
			}
			int status = conn.getResponseCode();
			if (status < 200 || status >= 300) {
				throw new HttpException("HTTP " + status);
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[8192];
				for (int n; (n = in.read(b)) > 0;) {
					buf.write(b, 0, n);
				}
				return buf.toString("UTF-8");
			}
		} finally {
			conn.disconnect();
		}
	}
}
