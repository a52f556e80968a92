/*
 * Runnable that shows the network error toast for a ScoreCallback, using the context of that
 * callback's owner, on whichever thread runs it.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

final class ScoreNetErrorTask implements Runnable {
    // 外部类实例
    final ScoreCallback holder;

    ScoreNetErrorTask(ScoreCallback callback) {
        // 保存外部类实例
        this.holder = callback;
    }

    @Override
    public final void run() {
        // 显示网络连接错误
        ToastUtil.show(holder.owner.context, holder.owner.context.getResources().getString(R.string.net_connect_err), 1000);
    }
}
