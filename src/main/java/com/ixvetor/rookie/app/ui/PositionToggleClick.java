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
        // The two views always get opposite visibility values, 0 and 8, so exactly one of the two
        // states holds after each click.
        if (8 == this.activity.cityResultList.getVisibility()) {
            this.activity.cityResultList.setVisibility(0);
            this.activity.searchAddressLayout.setVisibility(8);
        } else {
            this.activity.cityResultList.setVisibility(8);
            this.activity.searchAddressLayout.setVisibility(0);
        }
    }
}
