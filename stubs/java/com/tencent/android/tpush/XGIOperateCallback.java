package com.tencent.android.tpush;

// Stand-in for the Tencent XG push operation callback: onSuccess when registered, onFail when not.

public interface XGIOperateCallback {
	void onSuccess(Object data, int flag);

	void onFail(Object data, int errCode, String msg);
}
