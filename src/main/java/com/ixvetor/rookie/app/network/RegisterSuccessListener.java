package com.ixvetor.rookie.app.network;

/**
 * 注册验证码发送成功后的事件监听接口
 */
public interface RegisterSuccessListener {

    /**
     * 验证码发送成功后调用
     */
    void onSuccess();
}
