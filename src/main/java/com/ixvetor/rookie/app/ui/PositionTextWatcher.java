/*
 * Requests input tips on each change of the position search text; the results arrive in an
 * InputTipsListener that fills the dropdown.
 */
package com.ixvetor.rookie.app.ui;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.ixvetor.rookie.app.widget.WidgetEditHasDel.TextChangedListener;

final class PositionTextWatcher implements TextChangedListener {
    final SelPositionActivity activity;

    PositionTextWatcher(SelPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void textChanged(String text) {
        Inputtips inputTips = new Inputtips(activity, new InputTipsListener(this));
        try {
            // The text is trimmed and the city argument is empty. An AMapException is only
            // printed, leaving the old suggestions.
            inputTips.requestInputtips(text.trim(), "");
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
}
