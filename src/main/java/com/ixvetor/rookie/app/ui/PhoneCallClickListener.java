/*
 * Builds a tel: URI from the phone in AppContext's settings and opens it with ACTION_DIAL, which
 * shows the number in the dialer without placing the call.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvetor.rookie.app.AppContext;

/**
 * Opens the dialer with the service phone from the server settings.
 */
final class PhoneCallClickListener implements View.OnClickListener {
    final AboutActivity activity;

    PhoneCallClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = ((AppContext) this.activity.getApplicationContext()).getSettings().getPhone();
        // The number is appended as it is stored, with no formatting or check.
        this.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
