/*
 * Lists the user's balance records as income or spending, switched by a two-tab selector.
 * typeCodes and typeTitles are parallel arrays: tab i shows typeTitles[i] and requests
 * typeCodes[i]. currentType picks which loader loadRecords uses, and both loaders are sent the
 * login name, the stored password and an order ID. The result goes to RechargeHistoryCallback or
 * SpendRecordCallback, and a pull refresh reaches RecordRefreshListener. finishLoad is the shared
 * helper that ends refresh and load-more state.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.RechargeRecordAdapter;
import com.ixvetor.rookie.app.network.RechargeHistoryLoader;
import com.ixvetor.rookie.app.network.SpendRecordLoader;
import com.ixvetor.rookie.app.util.TimeUtils;
import com.ixvetor.rookie.app.widget.WidgetHeaderRightTxt;
import com.ixvetor.rookie.app.widget.WidgetSeltime;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends Activity {
    private WidgetHeaderRightTxt header;
    XListView listView;
    private WidgetSeltime timeSelector;
    private AppContext appContext;
    List records = new ArrayList();
    /**
     * Index 0 is income ("get"), index 1 is spending ("spend"); keep this order the same as
     * typeTitles.
     */
    String[] typeCodes = { "get", "spend" };
    private String[] typeTitles = { "收入", "支出" };
    /**
     * Starts on the income tab, which matches the first title the selector shows.
     */
    String currentType = typeCodes[0];
    RechargeRecordAdapter recordAdapter;
    /**
     * Not read inside this class.
     */
    boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        appContext = (AppContext) getApplicationContext();

        header = (WidgetHeaderRightTxt) findViewById(R.id.header);
        listView = (XListView) findViewById(R.id.listview);
        header.setTitle("充值明细");

        timeSelector = (WidgetSeltime) findViewById(R.id.seltime_lay);

        // An empty right text leaves the header without a right-hand action.
        header.setRightTxt("");

        timeSelector.setTitles(typeTitles);
        timeSelector.setItemClickListener(new RechargeTypeClick(this));

        // The adapter is built with the records list, which is the list this activity holds.
        recordAdapter = new RechargeRecordAdapter(this, records);
        listView.setAdapter(recordAdapter);
        listView.setXListViewListener(new RecordRefreshListener(this));
        listView.setPullLoadEnable(false);

        // The first load uses an empty order ID and shows a progress indicator.
        loadRecords("", true);
    }

    final void loadRecords(final String orderID, boolean showProgress) {
        // Any value other than "get" takes the spending branch, so an unknown code loads spending
        // records.
        if (currentType.equals(typeCodes[0])) {
        	RechargeHistoryLoader loader = new RechargeHistoryLoader(this);
            loader.setShowProgress(showProgress);
            loader.setListener(new RechargeHistoryCallback(this));
            // Credentials come from AppContext on each call, so this needs a logged-in session.
            loader.loadHistory(appContext.getLoginName(),appContext.loginPwd,orderID);
        } else {
        	SpendRecordLoader loader = new SpendRecordLoader(this);
            loader.setShowProgress(showProgress);
            loader.setListener(new SpendRecordCallback(this));
            loader.loadHistory(appContext.getLoginName(),appContext.loginPwd,orderID);
        }
    }

    // 停止刷新和加载，并更新刷新时间
    static void finishLoad(RechargeRecordActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // The refresh time shown under the list is the moment loading ended, not when it started.
        String refreshTime = TimeUtils.getCurrentTime();
        activity.listView.setRefreshTime(refreshTime);
    }

}
