/*
 * Compares the server's version name with the installed one. When the server's is newer, it shows
 * a toast and an action that starts the update from the given url.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;

import com.ixvetor.rookie.app.util.AppUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.network.VersionListener;

/**
 * Offers an update when the server's version name is after the installed one.
 */
final class UpdateOfferListener implements VersionListener  {
     UpdateOfferListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNewVersion(String version, String url) {
        String currentVersionName = AppUtils.getVersionName(this.activity);
        // Version names are compared part by part as numbers. A null version throws here.
        if(AppUtils.compareVersion(version, currentVersionName) > 0){    
    		ToastUtil.show(this.activity, "发现新版本,建议立即更新");
        	// The url is passed into UpdateClick, which acts on the update when the toast action
        	// is used. An equal or older version shows nothing.
        	ToastUtil.showAction(new UpdateClick(this, url));
     }
    }

    /**
     * Any Activity works, since it is used only for toasts and for reading the installed version
     * name.
     */
    final Activity activity;
}
