package com.ixvetor.rookie.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixvetor.rookie.app.selcity.CityItem;

import java.util.List;

/**
 * Picking a city puts its name in the header, makes it the search city and returns to the
 * search panel.
 */
final class CityItemClick implements AdapterView.OnItemClickListener {
    final HotCityCallback callback;

    private final List cities;

    CityItemClick(HotCityCallback callback, List cities) {
        this.callback = callback;
        this.cities = cities;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cities, the same list the adapter displays.
        this.callback.activity.header.setTitle(((CityItem) this.cities.get(position)).getName());
        // The picked city is the one the POI search uses.
        this.callback.activity.appContext.setCurrentCity(((CityItem) this.cities.get(position)).getName());
        this.callback.activity.cityResultList.setVisibility(View.GONE);
        this.callback.activity.searchAddressLayout.setVisibility(View.VISIBLE);
    }
}
