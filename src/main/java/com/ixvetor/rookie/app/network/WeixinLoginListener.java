/*
 * Outcomes of a Weixin login. WeixinLoginCallback calls one of these for each reply when a
 * listener is set.
 */
package com.ixvetor.rookie.app.network;

public interface WeixinLoginListener{

	/**
	 * 微信登陆
	 * 出现网路错误时调用此方法
	 */
	void onNetworkError();

	/**
	 * 微信登陆
	 * 登陆未通过，通知绑定手机号
	 * 
	 * @param openid 微信 openid
	 */
	void onBindRequired(String openid);

	/**
	 * 微信登陆
	 * 登陆未通过时调用此方法
	 */
	void onLoginFailed();

	/**
	 * 微信登陆
	 * 登陆成功时调用此方法
	 */
	void onLoggedIn();
}
