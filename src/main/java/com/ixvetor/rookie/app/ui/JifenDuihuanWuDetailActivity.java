/*
 * Shows one points-exchange item (picture, title and text from the parcelled entity) and runs the
 * exchange through a set of dialogs. loadGameAreas either reuses the cached areaList or fetches it
 * for the item's id, then showGameAreaDialog offers account, area and server entry, with
 * showAreaListDialog and showServerDialog as pickers. showExchangeDialog collects a phone number,
 * which pickContact can fill from the contacts app through onActivityResult. Each dialog is built
 * on its first show and reused after that; login and exchange wrap the network requests, and their
 * replies reach listeners that hold this activity.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.GameAreaAdapter;
import com.ixvetor.rookie.app.adapter.GameServerAdapter;
import com.ixvetor.rookie.app.bean.GameAreaEntity;
import com.ixvetor.rookie.app.bean.JiFenTuijianEntity;
import com.ixvetor.rookie.app.network.ExchangeRequest;
import com.ixvetor.rookie.app.network.GameAreaRequest;
import com.ixvetor.rookie.app.network.LoginRequest;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.List;

public class JifenDuihuanWuDetailActivity extends Activity {

    private ImageView picView;
    private TextView titleView;
    private TextView contentView;
    private Button exchangeBtn;

    AppContext appContext;
    JiFenTuijianEntity recommendEntity;
    String flag;
    /**
     * Each Dialog field starts null and is filled the first time its show method runs; later calls
     * reuse the same window, so views found inside it (gameAreaVal, gameFuVal, selAreaLay,
     * phoneEdit) stay tied to that first build.
     */
    Dialog gameAreaDialog;
    Dialog exchangeDialog;
    Dialog serverDialog;
    Dialog areaListDialog;
    /**
     * Exists only after showExchangeDialog has built its dialog; onActivityResult writes to it, so
     * a contact pick must come after that.
     */
    EditText phoneEdit;
    EditText gameAreaVal;
    EditText gameFuVal;

    /**
     * showServerDialog reads this area's server list, so it must be set before that dialog is
     * built.
     */
    GameAreaEntity gameArea;
    /**
     * Cached result of the game-area request: null means not loaded yet, and loadGameAreas then
     * fetches it; once set it is passed straight to showGameAreaDialog.
     */
    List areaList;

    RelativeLayout selAreaLay;

    /**
     * Shows the loading indicator first, then sends the credentials through LoginRequest; the
     * reply goes to a DuihuanLoginListener holding the activity.
     */
    static void login(JifenDuihuanWuDetailActivity activity, String userName, String password) {
        ToastUtil.showLoading(activity, "加载中...", true);
        LoginRequest request = new LoginRequest(activity);
        request.setListener(new DuihuanLoginListener(activity));
        request.login(userName, password);
    }

    /**
     * Sends the exchange for item tid with the phone, game account, area and server strings;
     * unlike login it shows no loading indicator here, and the outcome reaches
     * DuihuanExchangeListener.
     */
    static void exchange(JifenDuihuanWuDetailActivity activity, String tid, String mobile, String gameUserId, String gameArea, String gameServer) {
        ExchangeRequest request = new ExchangeRequest(activity);
        request.setListener(new DuihuanExchangeListener(activity));
        request.exchange(tid, mobile, gameUserId, gameArea, gameServer);
    }

    /**
     * Builds the account/area/server dialog only once, so the gameAreas list from the first call
     * stays bound to the area click listener even if a later call passes another list. When that
     * list is empty, the area and server rows are hidden with INVISIBLE, which keeps their space,
     * and only the account field and commit button stay usable.
     */
    final void showGameAreaDialog(List gameAreas) {
        if (gameAreaDialog == null) {
            gameAreaDialog = new Dialog(JifenDuihuanWuDetailActivity.this, R.style.FullHeightDialog);
            LayoutInflater inflater = LayoutInflater.from(JifenDuihuanWuDetailActivity.this);
            View layout = inflater.inflate(R.layout.dialog_sel_gamearea, null);
            ImageView backBtn = (ImageView) layout.findViewById(R.id.back_btn);
            backBtn.setOnClickListener(new GameAreaBackListener(this));
            EditText gameCountEdt = (EditText) layout.findViewById(R.id.game_count);
            gameAreaVal = (EditText) layout.findViewById(R.id.game_area_val);
            selAreaLay = (RelativeLayout) layout.findViewById(R.id.sel_area_lay);
            selAreaLay.setOnClickListener(new SelAreaClickListener(this, gameAreas));
            RelativeLayout selFuLay = (RelativeLayout) layout.findViewById(R.id.sel_fu_lay);
            gameFuVal = (EditText) layout.findViewById(R.id.game_fu_val);
            selFuLay.setOnClickListener(new SelFuClickListener(this));
            if (gameAreas.isEmpty()) {
                selAreaLay.setVisibility(View.INVISIBLE);
                selFuLay.setVisibility(View.INVISIBLE);
            }
            Button commitBtn = (Button) layout.findViewById(R.id.commit_btn);
            // The commit listener gets the account EditText directly, since only gameAreaVal and
            // gameFuVal are kept as fields.
            commitBtn.setOnClickListener(new GameCommitClickListener(this, gameCountEdt));
            gameAreaDialog.setContentView(layout);
        }
        gameAreaDialog.show();
    }

    // result arrives in onActivityResult with request code 1
    static void pickContact(JifenDuihuanWuDetailActivity activity) {
        // ACTION_PICK on the contacts URI lets the user choose one contact; the chosen contact's
        // URI comes back as the result data.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }

    static void showAreaListDialog(JifenDuihuanWuDetailActivity activity, List list) {
        // Built only once, so the adapter and the item listener keep sharing the list passed on
        // the first call.
        if (activity.areaListDialog == null) {
            activity.areaListDialog = new Dialog(activity, R.style.FullHeightDialog);
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_sel_gamearea_list, null);
            ((ImageView) layout.findViewById(R.id.back_btn)).setOnClickListener(new AreaListBackListener(activity));
            ListView listView = (ListView) layout.findViewById(R.id.game_area_list);
            listView.setAdapter(new GameAreaAdapter(activity, list));
            listView.setOnItemClickListener(new AreaItemClickListener(activity, list));
            activity.areaListDialog.setContentView(layout);
        }
        activity.areaListDialog.show();
    }

    // lets the server list be rebuilt for a newly chosen area
    static void clearServerDialog(JifenDuihuanWuDetailActivity activity) {
        activity.serverDialog = null;
    }

    static void showServerDialog(JifenDuihuanWuDetailActivity activity) {
        // A cleared serverDialog is rebuilt here from activity.gameArea's current server list;
        // gameArea must be non-null at that point, because getServerList is called on it.
        if (activity.serverDialog == null) {
            activity.serverDialog = new Dialog(activity, R.style.FullHeightDialog);
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_sel_gamearea_list, null);
            ((ImageView) layout.findViewById(R.id.back_btn)).setOnClickListener(new ServerListBackListener(activity));
            ListView listView = (ListView) layout.findViewById(R.id.game_area_list);
            List serverList = activity.gameArea.getServerList();
            listView.setAdapter(new GameServerAdapter(activity, serverList));
            listView.setOnItemClickListener(new ServerItemClickListener(activity, serverList));
            // Cancelling the dialog, for example with the back key, is routed to
            // ServerDialogCancelListener.
            activity.serverDialog.setOnCancelListener(new ServerDialogCancelListener(activity));
            activity.serverDialog.setContentView(layout);
        }
        activity.serverDialog.show();
    }

    static void showExchangeDialog(JifenDuihuanWuDetailActivity activity) {
        if (activity.exchangeDialog == null) {
            activity.exchangeDialog = new Dialog(activity, R.style.FullHeightDialog);
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_jifenduihuan, null);
            ((ImageView) layout.findViewById(R.id.back_btn)).setOnClickListener(new ExchangeBackListener(activity));
            activity.phoneEdit = (EditText) layout.findViewById(R.id.now_band_phone);
            ((ImageView) layout.findViewById(R.id.pic)).setOnClickListener(new PickContactClickListener(activity));
            // The bound phone is filled in only when the dialog is first built; on later shows the
            // field keeps whatever was typed or picked.
            activity.phoneEdit.setText(activity.appContext.getBindPhone());
            activity.phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(activity));
            ((Button) layout.findViewById(R.id.commit_btn)).setOnClickListener(new ExchangeCommitListener(activity));
            activity.exchangeDialog.setContentView(layout);
        }
        // A fresh focus listener is attached on every show, including the first, replacing the one
        // set while building.
        activity.phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(activity));
        activity.exchangeDialog.show();
    }

    static void loadGameAreas(JifenDuihuanWuDetailActivity activity) {
        // Second and later calls skip the network request and reopen the dialog with the cached
        // list.
        if (activity.areaList != null) {
            activity.showGameAreaDialog(activity.areaList);
        } else {
            GameAreaRequest request = new GameAreaRequest(activity);
            request.setListener(new GameAreaLoadListener(activity));
            // recommendEntity comes from the launching intent, so the id is that of the item shown
            // on this screen.
            request.load(activity.recommendEntity.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the contact pick started with request code 1 is handled; cancelled picks and null
        // data are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ContentResolver resolver = getContentResolver();
            Uri contactData = data.getData();
            // managedQuery leaves this cursor's lifecycle to the activity; only the phone cursor
            // below is closed explicitly.
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            // Assumes the returned cursor has a row; the contact's _ID then selects its phone
            // rows.
            cursor.moveToFirst();
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + " = " + id, null, null);
            // Every phone row of the contact is visited and each one overwrites the field, so with
            // several numbers the last row read remains. Example: rows "12 34" then "56 78" leave
            // "5678".
            while (phone.moveToNext()) {
                String phoneNum = phone.getString(phone
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phoneEdit.setOnFocusChangeListener(null);
                // Spaces are stripped before the number is shown.
                phoneEdit.setText(phoneNum.replace(" ", ""));
                phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
            }
            phone.close();
        }
    }

    /**
     * Requires the "duihuaninfo" parcelable extra, because its title, content and picture URL are
     * read without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifenduihuanwu_detail);
        appContext = (AppContext) getApplicationContext();
        Intent intent = getIntent();
        recommendEntity = (JiFenTuijianEntity) intent.getParcelableExtra("duihuaninfo");
        flag = intent.getStringExtra("flag");
        ((TextView) findViewById(R.id.header_title)).setText("详情");
        findViewById(R.id.back_btn).setOnClickListener(new DetailBackListener(this));
        picView = (ImageView) findViewById(R.id.duihuan_pic);
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        exchangeBtn = (Button) findViewById(R.id.duihuan_btn);
        exchangeBtn.setOnClickListener(new DuihuanClickListener(this));
        // Screen metrics are read only to size the picture below.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        titleView.setText(recommendEntity.getTitle());
        contentView.setText(recommendEntity.getContent());
        // picture height is a third of the screen width
        int height = metrics.widthPixels / 3;
        // Example: on a 1080-pixel-wide screen the picture box is full width and 1080 / 3 = 360
        // pixels high; integer division drops any remainder.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        picView.setLayoutParams(params);
        // Image loading goes through the application context, which receives the view after it has
        // been sized.
        appContext.loadImage(picView, recommendEntity.getPicUrl());
    }
}
