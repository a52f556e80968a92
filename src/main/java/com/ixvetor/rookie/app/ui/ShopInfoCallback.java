/*
 * Handles the shop lookup for SecondActivity. On success it stores the shop id from "kid", marks
 * the shop loaded, clears positionChanged and lets the home tab hide its error view and load shop
 * data. On error it marks the shop not loaded and shows the home tab's error view.
 */
package com.ixvetor.rookie.app.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.network.ApiListener;
import com.ixvetor.rookie.app.ui.fragment.HomeFragment;

final class ShopInfoCallback implements ApiListener {
    final SecondActivity activity;

    @Override
    public final void onData(String data) {
    }

    ShopInfoCallback(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String dataJson) {
        try {
            JSONObject json = new JSONObject(dataJson);
            this.activity.appContext.shopId = json.getString("kid");
            this.activity.appContext.shopLoaded = true;
            // Clearing the flag records that the current position now has its shop.
            this.activity.appContext.positionChanged = false;
            if (this.activity.fragments[0] != null) {
                ((HomeFragment) this.activity.fragments[0]).hideLoadError();
                ((HomeFragment) this.activity.fragments[0]).loadShopData();
            }
        } catch (JSONException e) {
            // A bad body or a missing "kid" throws before any assignment, so shopId and both flags
            // keep their old values.
            ToastUtil.show(this.activity, "获取门店接口，服务器接口解析失败", 2000);
            e.printStackTrace();
        }
    }

    @Override
    public final void onError() {
        this.activity.appContext.shopLoaded = false;
        if (this.activity.fragments[0] != null) {
            ((HomeFragment) this.activity.fragments[0]).showLoadError();
        }
    }
}
