/*
 * Reloads the home tab when a broadcast arrives and the network is connected: the home fragment is
 * reset, given the current shop id, then refreshed, in that order. With no connection the
 * broadcast is ignored.
 */
package com.ixvetor.rookie.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvetor.rookie.app.util.NetworkUtil;
import com.ixvetor.rookie.app.ui.fragment.HomeFragment;

final class SecondBroadcastReceiver extends BroadcastReceiver {
    final SecondActivity activity;

    SecondBroadcastReceiver(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (NetworkUtil.isNetworkConnected(activity)) {
            ((HomeFragment) this.activity.fragments[0]).reset();
            ((HomeFragment) this.activity.fragments[0]).setShopId(this.activity.appContext.shopId);
            ((HomeFragment) this.activity.fragments[0]).refresh();
        }
    }
}
