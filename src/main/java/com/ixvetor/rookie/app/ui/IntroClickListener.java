/*
 * Starts LoadUrlActivity with a fixed title and a fixed page address under the "title" and "url"
 * extras, the same keys other screens use to open a page there.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the introduction page.
 */
final class IntroClickListener implements View.OnClickListener {
    final AboutActivity activity;

    IntroClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, LoadUrlActivity.class);
        intent.putExtra("title", "功能介绍");
        intent.putExtra("url", "http://api.example/apphtml/intro.html");
        this.activity.startActivity(intent);
    }
}
