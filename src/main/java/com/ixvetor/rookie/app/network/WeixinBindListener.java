/*
 * Receives the credentials WeixinBindCallback reads when a bind reply has code 200.
 */
package com.ixvetor.rookie.app.network;

public interface WeixinBindListener {

    /**
     * 绑定成功后调用
     *
     * @param loginName 登录用户名
     * @param loginPwd  登录密码
     */
    void onBound(String loginName, String loginPwd);
}
