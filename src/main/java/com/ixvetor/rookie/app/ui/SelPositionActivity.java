/*
 * Lets the user pick a delivery position in one of two ways. Tapping the locate-now row sets
 * appContext.needLocate and closes the screen. Typing an area runs an asynchronous POI keyword
 * search in the current city, and the results fill positionList. onCreate injects the views, hands
 * the header title and search box to helper listener classes, and hides the locate-now row when
 * the screen is opened from address editing. It also requests the "hotcity" list, which the two
 * static helpers turn into a HotCityEntity and then into a flat list of CityItem rows, each tagged
 * with a section label, hot cities first.
 */
package com.ixvetor.rookie.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ixvetor.rookie.app.adapter.PoiResultAdapter;
import com.ixvetor.rookie.app.bean.HotCityEntity;
import com.ixvetor.rookie.app.network.ApiRequest;
import com.ixvetor.rookie.app.selcity.CityItem;
import com.ixvetor.rookie.app.selcity.CityPinyinHelper;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.widget.WidgetEditHasDel;
import com.ixvetor.rookie.app.widget.WidgetHeader;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地址（自动定位、地址搜索）
 */
@ContentView(R.layout.activity_sel_position)
public class SelPositionActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @ViewInject(R.id.lv_cityresults) ListView cityResultList;
    @ViewInject(R.id.header) WidgetHeader header;
    @ViewInject(R.id.we_search_area) WidgetEditHasDel searchArea;
    @ViewInject(R.id.lv_positions) ListView positionList;
    @ViewInject(R.id.ll_search_address) LinearLayout searchAddressLayout;
    @ViewInject(R.id.rl_localnow) private RelativeLayout localNowLayout;

    /**
     * Holds the most recent query sent. onPoiSearched ignores any result whose query is not equal
     * to it, so a late reply to an earlier search cannot replace the list for a newer one.
     */
    private PoiSearch.Query query;
    private PoiResult poiResult;
    /**
     * Read from the "isEditAddressEnter" intent extra, defaulting to false; when true, onCreate
     * hides the locate-now row.
     */
    boolean editAddressEnter;

    @OnClick(R.id.rl_localnow) public void gpsNowAddress(View v) {
        // Only sets the flag and closes; no position is computed on this screen.
        appContext.needLocate = true; // 选定了定位

        finish();
    }

    @OnClick(R.id.btn_search) public void search(View v) {
        String s = searchArea.getContent();
        // Empty input returns before the loading indicator is shown, so there is nothing to
        // dismiss.
        if (StringUtils.isEmpty(s)) {
            ToastUtil.show(this, "请输入要搜索的区域", 2000);
            return;
        }
        // Every reply code passes through onPoiSearched, which dismisses this indicator first.
        ToastUtil.showLoading(this, "搜索中...", true);
        // Keyword search limited to the city shown as the header title; the query is kept in the
        // field so the reply can be matched against it.
        query =
                new PoiSearch.Query(s, "", appContext.getCurrentCity());
        // Only page 0 is ever requested, so at most the first 100 matches are listed.
        query.setPageSize(100);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Handles each search reply. With rCode 0, a reply with a matching query replaces the list, a
     * reply with a null result or null query shows the no-result message, and a reply with a
     * different query is dropped.
     */
    @Override public void onPoiSearched(PoiResult result, int rCode) {
        ToastUtil.dismissLoading();
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {

                    poiResult = result;
                    // The same list object goes to the adapter and to the click listener, so a
                    // clicked row position indexes the item that row displays.
                    final ArrayList pois = poiResult.getPois();
                    PoiResultAdapter adapter = new PoiResultAdapter(this, pois);
                    positionList.setAdapter(adapter);
                    positionList.setOnItemClickListener(new PositionItemClick(this, pois));
                }
            } else {
                // The reply code is appended to the message text, as in every error branch below.
                ToastUtil.show(this, getString(R.string.no_result) + rCode, 2000);
            }
        } else if (rCode == 27) {
            ToastUtil.show(this, getString(R.string.error_network) + rCode, 2000);
        } else if (rCode == 32) {
            ToastUtil.show(this, getString(R.string.error_key) + rCode, 2000);
        } else {
            ToastUtil.show(this, getString(R.string.error_other) + rCode, 2000);
        }
    }

    /**
     * Only searchPOIAsyn is started on this screen, so no detail reply is expected and none is
     * handled.
     */
    @Override public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int rCode) {

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the header, searchArea and localNowLayout fields are used below; until
        // then they are still null.
        ViewUtils.inject(this);

        header.setTitle(appContext.getCurrentCity());
        header.hidRightImg();

        header.setTitleClickListener(new PositionToggleClick(this));
        searchArea.setTextChangedListener(new PositionTextWatcher(this));

        editAddressEnter = getIntent().getBooleanExtra("isEditAddressEnter", false);
        if (editAddressEnter) {
            localNowLayout.setVisibility(View.GONE);
        }

        // No loading indicator is shown, so the city list loads behind the visible screen; the
        // reply goes to HotCityCallback.
        ApiRequest request = new ApiRequest(this);
        request.setShowLoading(false);
        request.setErrorPrefix("获取配送城市列表接口");
        request.setListener(new HotCityCallback(this));
        request.send("hotcity", null, null);
    }

    /**
     * Each key is read in its own try block, so a missing key only skips that one setter and the
     * rest are still filled. For example, data holding only "hot", "A" and "B" sets those three
     * lists and prints a stack trace for each of the other 24 keys.
     */
    static HotCityEntity parseHotCityEntity(JSONObject data) {
        HotCityEntity entity = new HotCityEntity();

        try {
            entity.setHotCityList(data.getString("hot"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setaCityList(data.getString("A"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setbCityList(data.getString("B"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setcCityList(data.getString("C"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setdCityList(data.getString("D"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.seteCityList(data.getString("E"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setfCityList(data.getString("F"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setgCityList(data.getString("G"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.sethCityList(data.getString("H"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setiCityList(data.getString("I"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setjCityList(data.getString("J"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setkCityList(data.getString("K"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setlCityList(data.getString("L"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setmCityList(data.getString("M"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setnCityList(data.getString("N"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setoCityList(data.getString("O"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setpCityList(data.getString("P"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setqCityList(data.getString("Q"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setrCityList(data.getString("R"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setsCityList(data.getString("S"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.settCityList(data.getString("T"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setuCityList(data.getString("U"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setvCityList(data.getString("V"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setwCityList(data.getString("W"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setxCityList(data.getString("X"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setyCityList(data.getString("Y"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setzCityList(data.getString("Z"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Builds hot cities first, each under the label 热门城市. Then every name from getAllCityList is
     * added under the upper-cased first character of its pinyin, so a city can appear twice: once
     * as hot and once under its letter.
     */
    public static List buildCityList(HotCityEntity cities) {
        List cityItems = new ArrayList();
        for (String cityName : cities.getHotCityList()) {
            CityItem cityItem = new CityItem();
            cityItem.setName(cityName);
            cityItem.setLetter("热门城市");
            cityItems.add(cityItem);
        }

        final CityPinyinHelper pinyinHelper = CityPinyinHelper.getInstance();

        List<String> cityNameList = cities.getAllCityList();
        for (int i = 0; i < cityNameList.size(); i++) {
            CityItem cityItem = new CityItem();
            cityItem.setName(cityNameList.get(i));

            // Example: a pinyin starting with "b" gives "B". A first character that is not a plain
            // A–Z letter after upper-casing, such as a digit, falls to the "#" section.
            String letter = pinyinHelper.toPinyin(cityNameList.get(i))
                            .substring(0, 1)
                            .toUpperCase();

            if (letter.matches("[A-Z]")) {
                cityItem.setLetter(letter);
            } else {
                cityItem.setLetter("#");
            }
            cityItems.add(cityItem);
        }
        return cityItems;
    }
}
