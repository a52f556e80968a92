/*
 * Saves the server settings in the app context, then starts a thread that fetches the splash image
 * at the screen's size.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.AppSettings;
import com.ixvetor.rookie.app.network.ServerConfigListener;
import com.ixvetor.rookie.app.network.SplashImageThread;

/**
 * Stores the loaded server settings, then starts fetching the splash image.
 */
final class SplashConfigCallback implements ServerConfigListener {
    final SplashActivity activity;

    SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigLoaded(AppSettings settings) {
        // Settings are stored before the image thread starts, so they are set before any later
        // code in this callback runs.
        this.activity.appContext.setAppSettings(settings);
        // The image address comes from the same settings object just stored. The screen width and
        // height are passed so the thread can fit the image.
        new SplashImageThread(settings.getSplashImageUrl(), this.activity, this.activity.screenWidth, this.activity.screenHeight).start();
    }
}
