/*
 * Opens the in-app web page screen on the feedback page, passing its title and address as the
 * "title" and "url" extras.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the feedback page.
 */
final class FeedbackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    FeedbackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, LoadUrlActivity.class);
        intent.putExtra("title", "意见反馈");
        intent.putExtra("url", "http://api.example/apphtml/feedback.html");
        this.activity.startActivity(intent);
    }
}
