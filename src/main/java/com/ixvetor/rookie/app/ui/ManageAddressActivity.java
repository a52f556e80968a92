/*
 * Lists the user's addresses through AddressAdapter and reloads them from the server, with a
 * progress indicator, on each resume and after a return with request code 300. The "jies" extra
 * decides whether the adapter is editable.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.AddressAdapter;
import com.ixvetor.rookie.app.network.AddressRequest;
import com.ixvetor.rookie.app.widget.WidgetHeader;
import com.ixvetor.takeout.R;

/**
 * 管理列表
 * 
 * 
 */
public class ManageAddressActivity extends Activity {
	
	AppContext appContext;

	AddressAdapter adapter;

	private boolean selectMode;

	@ViewInject(R.id.header)
	private WidgetHeader header;
	
	@ViewInject(R.id.list)
	private ListView addressList;

	private void loadAddresses() {
		AddressRequest getCaller = new AddressRequest(this);
		getCaller.enableProgress();
		getCaller.setListener(new AddressLoadListener(this));
        getCaller.load();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// onActivityResult runs before onResume, so on such a return this load is followed by the
		// one in onResume.
		if (300 == requestCode) {
			loadAddresses();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_address);
		appContext = (AppContext) getApplicationContext();

		// Fills the @ViewInject fields from the content view, so it must follow setContentView and
		// come before any use of header or addressList.
		ViewUtils.inject(this);
		header.setTitle("地址管理");
		header.hidRightImg();

		Intent intent = getIntent();
		selectMode = intent.getBooleanExtra("jies", false);

		adapter = new AddressAdapter(this);
		adapter.setEditable(selectMode);

		addressList.setAdapter(adapter);

		// When the app has no cached addresses, one more request is sent, with no progress
		// indicator and no listener.
		if(appContext.getAddressList() == null || appContext.getAddressList().isEmpty()){
			new AddressRequest(this).load();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadAddresses();
	}
}
