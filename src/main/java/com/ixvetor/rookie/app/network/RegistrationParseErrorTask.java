/*
 * Runnable posted when a registration reply is not valid JSON or lacks code or info, showing a
 * fixed error toast.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;

final class RegistrationParseErrorTask implements Runnable {
    final RegistrationResponseHandler holder;

    RegistrationParseErrorTask(RegistrationResponseHandler registrationResponseHandler) {
        this.holder = registrationResponseHandler;
    }

    @Override
    public final void run() {
        ToastUtil.show(this.holder.owner.context, "注册接口，服务器数据错误", 1000);
    }
}
