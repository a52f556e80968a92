package com.lidroid.xutils.http;

// Stand-in for the xUtils 2 request parameters: addBodyParameter(name, value) collects form fields; encode()
// gives them as an application/x-www-form-urlencoded body (UTF-8).

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	private final List<String[]> fields = new ArrayList<String[]>();

	public void addBodyParameter(String name, String value) {
		fields.add(new String[] { name, value });
	}

	public String encode() {
		StringBuilder sb = new StringBuilder();
		for (String[] f : fields) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(f[0], StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(f[1] == null ? "" : f[1], StandardCharsets.UTF_8));
		}
		return sb.toString();
	}
}
