package com.ixvetor.rookie.app.ui;

import android.view.View;

/**
 * Swaps which of the two panels is shown.
 */
final class PositionToggleClick implements View.OnClickListener {
    final SelPositionActivity activity;

    PositionToggleClick(SelPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The two views always get opposite visibility values, VISIBLE and GONE, so exactly one of
        // the two states holds after each click.
        if (View.GONE == this.activity.cityResultList.getVisibility()) {
            this.activity.cityResultList.setVisibility(View.VISIBLE);
            this.activity.searchAddressLayout.setVisibility(View.GONE);
        } else {
            this.activity.cityResultList.setVisibility(View.GONE);
            this.activity.searchAddressLayout.setVisibility(View.VISIBLE);
        }
    }
}
