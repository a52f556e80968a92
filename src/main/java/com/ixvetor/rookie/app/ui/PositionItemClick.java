/*
 * Handles a tap on a POI search result. When the screen was entered to edit an address, the tapped
 * PoiItem goes to EditAddressActivity as the "info" extra. Otherwise the tap may become the app's
 * current position, flagged through positionChanged. The selector finishes in both cases.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.PoiItem;
import com.ixvetor.rookie.app.bean.PositionEntity;

import java.util.List;

final class PositionItemClick implements AdapterView.OnItemClickListener {
    private final List items;

    final SelPositionActivity activity;

    PositionItemClick(SelPositionActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long rowid) {
        // This branch reads from the list given to the constructor, while the other branch reads
        // from positionList's adapter; both use the same position.
        if (this.activity.editAddressEnter) {
            PoiItem info = (PoiItem) this.items.get(position);
            Intent intent = new Intent(this.activity, EditAddressActivity.class);
            intent.putExtra("info", info);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        // The entity gets city and coordinates first, but its address, taken from the POI title,
        // is set only when it is stored below.
        PoiItem pi = (PoiItem) this.activity.positionList.getItemAtPosition(position);
        PositionEntity pe = new PositionEntity();
        pe.setCity(pi.getCityName());
        pe.setLatitude(pi.getLatLonPoint().getLatitude());
        pe.setLongitude(pi.getLatLonPoint().getLongitude());
        // The stored position is replaced when there is none, or when the city differs or a
        // coordinate differs exactly. Otherwise positionChanged stays unset and the shop is not reloaded.
        if (this.activity.appContext.getPosition() == null
                || !pi.getCityName().equals(this.activity.appContext.getPosition().getCity())
                || this.activity.appContext.getPosition().getLatitude() != pi.getLatLonPoint().getLatitude()
                || this.activity.appContext.getPosition().getLongitude() != pi.getLatLonPoint().getLongitude()) {
            pe.setAddress(pi.getTitle());
            this.activity.appContext.setPosition(pe);
            this.activity.appContext.positionChanged = true;
        }
        this.activity.finish();
    }
}
