/*
 * Click handler on SecondActivity that opens SelPositionActivity through ActivityJumper, reading
 * and changing no state.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.ActivityJumper;

final class OpenSelPositionClick implements View.OnClickListener {
    final SecondActivity activity;

    OpenSelPositionClick(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityJumper.start(this.activity, SelPositionActivity.class);
    }
}
