package com.ixvetor.rookie.app.ui;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the search box's dropdown with the names of the returned tips.
 */
final class InputTipsListener implements InputtipsListener {
    final PositionTextWatcher outer;

    InputTipsListener(PositionTextWatcher positionTextWatcher) {
        this.outer = positionTextWatcher;
    }

    @Override
    public final void onGetInputtips(List list, int rCode) {
        // Only result code 0 replaces the adapter. Any other code leaves the previous suggestions
        // in place.
        if (rCode == 0) {
           List listString = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                listString.add(((Tip) list.get(i)).getName());
            }
            // The adapter uses the application context and the route_inputs row layout.
            ArrayAdapter adapter = new ArrayAdapter<String>(this.outer.activity.getApplicationContext(),
                    R.layout.route_inputs, listString);
            this.outer.activity.searchArea.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            return;
        }
    }
}
