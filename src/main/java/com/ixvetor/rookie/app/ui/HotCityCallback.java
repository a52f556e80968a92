/*
 * Turns the hot-city response into the city panel. onData parses the JSON, builds the city list,
 * binds it to cityResultList through a CityAdapter and installs a CityItemClick over the same
 * list, so a click position maps to the adapter row; onSuccess and onError do nothing.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.network.ApiListener;
import com.ixvetor.rookie.app.selcity.CityAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class HotCityCallback implements ApiListener {
    final SelPositionActivity activity;

    @Override
    public final void onError() {
    }

    @Override
    public final void onSuccess(String result) {
    }

    HotCityCallback(SelPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(String data) {
        try {
            List list = SelPositionActivity.buildCityList(SelPositionActivity.parseHotCityEntity(new JSONObject(data)));
            CityAdapter adapter = new CityAdapter(this.activity, list);
            this.activity.cityResultList.setAdapter(adapter);
            this.activity.cityResultList.setOnItemClickListener(new CityItemClick(this, list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
