package com.ixvetor.rookie.app.network;

/**
 * 发送验证码成功后回调
 */
public interface WeixinCodeSuccessListener {

    /**
     * 发送验证码成功后调用
     */
    void onSuccess();
}
