/*
 * Fills the search field's suggestion dropdown with the names of the tips returned for the typed
 * text.
 */
package com.ixvetor.rookie.app.ui;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

final class InputTipsListener implements InputtipsListener {
    final PositionTextWatcher watcher;

    InputTipsListener(PositionTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void onGetInputtips(List list, int rCode) {
        // Only result code 0 rebuilds the adapter; any other code leaves the previous suggestions
        // in place.
        if (rCode == 0) {
           List names = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                names.add(((Tip) list.get(i)).getName());
            }
            // A fresh adapter is built for each response, one row per tip in tip order, using the
            // route_inputs row layout.
            ArrayAdapter adapter = new ArrayAdapter<String>(this.watcher.activity.getApplicationContext(),
                    R.layout.route_inputs, names);
            this.watcher.activity.searchArea.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            return;
        }
    }
}
