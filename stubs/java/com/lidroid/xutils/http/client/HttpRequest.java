package com.lidroid.xutils.http.client;

// Stand-in for the xUtils 2 request class; only its method enum is used (the app only POSTs).

public class HttpRequest {
	public enum HttpMethod {
		POST
	}
}
