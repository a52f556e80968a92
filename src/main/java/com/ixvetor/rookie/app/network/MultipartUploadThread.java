/*
 * Sends one multipart POST on its own thread and hands the outcome to a RequestListener. Callers
 * set url, file, pairs and callback before start(), since run reads all four, and a null pairs or
 * callback ends in a NullPointerException. Each pair becomes a UTF-8 text part and the file goes
 * in a part named filename. A 200 response body reaches onSuccess as a string, while any other
 * status or an IOException reaches onError.
 */
package com.ixvetor.rookie.app.network;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 使用 {@link MultipartEntity} 上传文件及参数
 */
public final class MultipartUploadThread extends Thread {
	private RequestListener callback;
	private String url;
	private File file;
	/**
	 * Fixed-size list view over the array passed to setPairs.
	 */
	private List pairs;

	public final void setCallback(RequestListener callback) {
		this.callback = callback;
	}

	public final void setFile(File file) {
		this.file = file;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setPairs(NameValuePair[] pairs) {
		this.pairs = Arrays.asList(pairs);
	}

	@Override
	public final void run() {
		HttpPost post = new HttpPost(this.url);
		try {
			HttpClient client = HttpRequestThread.getClient();
			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpProtocolParams.setHttpElementCharset(params, "UTF-8");
			post.setParams(params);
			MultipartEntity entity = new MultipartEntity();
			Iterator iterator = this.pairs.iterator();

			while (iterator.hasNext()) {
				NameValuePair pair = (NameValuePair) iterator.next();
				// A null value is sent as an empty text part.
				entity.addPart(pair.getName(), new StringBody(pair.getValue() == null ? "" : pair.getValue(), Charset.forName("UTF-8")));
			}

			entity.addPart("filename", new FileBody(file));
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream content = response.getEntity().getContent();
				ByteArrayOutputStream stream = new ByteArrayOutputStream();

				// Reads the body one byte at a time. At end of stream, toString decodes the bytes
				// with the platform default charset and the text goes to onSuccess.
				while (true) {
					int read = content.read();
					if (read == -1) {
						this.callback.onSuccess(stream.toString());
						break;
					}

					stream.write(read);
				}
			} else {
				this.callback.onError();
			}

			post.abort();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			this.callback.onError();
		} catch (IOException e) {
			e.printStackTrace();
			post.abort();
			this.callback.onError();
		}

	}
}
