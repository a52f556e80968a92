/*
 * HeaderImageUploadCallback calls onSuccess when the server's code is 200.
 */
package com.ixvetor.rookie.app.network;

public interface HeaderUploadListener {

    /**
     * 头像上传成功
     */
    void onSuccess();
}
