/*
 * Opens the in-app web page screen on the FAQ page, passing its title and address as the "title"
 * and "url" extras.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the FAQ page.
 */
final class FaqClickListener implements View.OnClickListener {
    final AboutActivity activity;

    FaqClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, LoadUrlActivity.class);
        intent.putExtra("title", "常见问题");
        intent.putExtra("url", "http://api.example/apphtml/faq.html");
        this.activity.startActivity(intent);
    }
}
