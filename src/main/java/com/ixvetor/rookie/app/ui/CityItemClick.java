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
    final HotCityCallback outer;

    private final List cities;

    CityItemClick(HotCityCallback hotCityCallback, List cities) {
        this.outer = hotCityCallback;
        this.cities = cities;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long rowid) {
        // position indexes cities, the same list the adapter displays.
        this.outer.activity.header.setTitle(((CityItem) this.cities.get(position)).getName());
        // The picked city is the one the POI search uses.
        this.outer.activity.appContext.setCurrentCity(((CityItem) this.cities.get(position)).getName());
        this.outer.activity.cityResultList.setVisibility(View.GONE);
        this.outer.activity.searchAddressLayout.setVisibility(View.VISIBLE);
    }
}
