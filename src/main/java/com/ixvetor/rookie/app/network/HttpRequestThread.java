/*
 * Callers set url, params and listener, then start one thread per request; all threads share one
 * lazily built HttpClient and its connection pool. Listeners must post to the UI thread themselves
 * before touching views.
 */
package com.ixvetor.rookie.app.network;

import java.io.IOException;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * Posts a UTF-8 form on its own thread and tells the listener on that thread: HTTP 200 gives
 * onResponse(body), anything else onNetworkError().
 */
public final class HttpRequestThread extends Thread {
	/**
	 * Shared by every thread, and built and read only inside the synchronized getClient.
	 */
	private static HttpClient client;
	private String url;
	/**
	 * Empty by default, so a thread started without setParams posts an empty form.
	 */
	private NameValuePair[] params = new NameValuePair[0];
	private HttpCallback listener;

	/**
	 * One client for the app, built from the system properties (so the proxy setting applies).
	 * Its own connection manager (plain http) keeps the builder off the SSL socket factory, whose
	 * old namesakes in the Android jar would break it.
	 */
	public static synchronized HttpClient getClient() {
		if (client == null) {
			Registry<ConnectionSocketFactory> sockets = RegistryBuilder.<ConnectionSocketFactory>create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
			client = HttpClients.custom().useSystemProperties()
					.setConnectionManager(new PoolingHttpClientConnectionManager(sockets)).build();
		}
		return client;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setParams(NameValuePair[] params) {
		this.params = params;
	}

	public final void setListener(HttpCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		String body = null;
		HttpPost post = new HttpPost(url);
		try {
			// An unsupported charset or any I/O failure raises an IOException and ends in
			// onNetworkError.
			post.setEntity(new UrlEncodedFormEntity(Arrays.asList(params), "UTF-8"));
			HttpResponse response = getClient().execute(post);
			// The entity is read even on a non-200 status, so the body is consumed before the
			// connection goes back to the pool.
			String text = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				body = text;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs in finally, so the connection returns to the pool whether the call succeeded or
			// threw.
			post.releaseConnection();
		}
		// With no listener the outcome is dropped silently.
		if (listener == null) {
			return;
		}
		if (body != null) {
			listener.onResponse(body);
		} else {
			listener.onNetworkError();
		}
	}
}
