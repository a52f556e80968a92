package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Click handler that finishes WeiXinRegistActivity and changes no other state.
 */
final class WeiXinFinishClick implements View.OnClickListener {
    final WeiXinRegistActivity activity;

    WeiXinFinishClick(WeiXinRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
