/*
 * Shows a fixed toast saying the bound phone number was changed, using the context reached through
 * the BindPhoneCallback's owner.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * 绑定手机UI线程显示Task
 *
 */
final class ModifyBindPhoneTask implements Runnable {

	final BindPhoneCallback owner;
	
	ModifyBindPhoneTask(BindPhoneCallback callback){
		owner = callback;
	}
	@Override
	public void run() {
		ToastUtil.show(owner.owner.context, "修改绑定手机号码成功");
	}
}
