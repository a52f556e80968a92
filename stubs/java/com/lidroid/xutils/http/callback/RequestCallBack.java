package com.lidroid.xutils.http.callback;

// Stand-in for the xUtils 2 request callback, with the member names the app's callbacks override:
// onStart() runs before the request; onSuccess/onFailure run on the main thread. The progress hook
// onLoading(long,long) is never called (the stand-in reports no progress).

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	public void onLoading(long total, long current) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
