/*
 * Shows one order's detail in a refreshable list, keyed by the "ordername" extra of the launching
 * intent. onResume calls loadOrderDetail, which runs a detail task whose callback gets this
 * activity. updateHeaderByState picks the header's right-hand action from the order state, and
 * confirmDelete opens a confirmation dialog. Back always leads to the order list instead of
 * returning to the previous screen.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.OrderDetailAdapter;
import com.ixvetor.rookie.app.bean.OrderInfoEntity;
import com.ixvetor.rookie.app.network.OrderDetailTask;
import com.ixvetor.rookie.app.util.TimeUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.widget.WidgetHeaderRightTxt;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

public class DindanXiangqingActivity extends Activity {

	WidgetHeaderRightTxt header;

	XListView orderList;

	OrderDetailAdapter orderAdapter;

	String orderName;

	AppContext appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dingdanxiangqing);

		appContext = (AppContext) getApplicationContext();

		// This is null when the extra is absent, and it is passed unchanged to the task on every
		// load.
		orderName = getIntent().getStringExtra("ordername");

		header = (WidgetHeaderRightTxt) findViewById(R.id.header);
		header.setLeftPicClickListener(new OrderDetailBackListener(this));

		header.setTitle("订单详情");

		orderList = (XListView) findViewById(R.id.list);

		orderAdapter = new OrderDetailAdapter(this, this);

		orderList.setAdapter(orderAdapter);

		// Pull-up paging is off, so only pull-down refresh reaches the refresh listener.
		orderList.setPullLoadEnable(false);

		orderList.setXListViewListener(new OrderDetailRefreshListener(this));


	}

	// 根据订单状态设置标题栏右侧按钮
	void updateHeaderByState(OrderInfoEntity entity) {
		// States "0", "1" and "2" hide the right button. "3", "10", "4", "8" and "7" show delete.
		// "9" offers cancel. Any other state leaves the header as it was.
		if ("0".equals(entity.getState())) {
			// Comparing against the literal first means a null state matches no branch instead of
			// throwing.
			header.setRightTxtVisiable(View.GONE);
		} else if ("1".equals(entity.getState())) {
			header.setRightTxtVisiable(View.GONE);
		} else if ("2".equals(entity.getState())) {
			header.setRightTxtVisiable(View.GONE);
		} else if ("3".equals(entity.getState())) {
			header.setRightTxt("删除");
			header.setRightTxtClick(new DeleteOrderClickListener(this));
		} else if ("10".equals(entity.getState())) {
			header.setRightTxt("删除");
			header.setRightTxtClick(new DeleteOrderClickListener(this));
		} else if ("4".equals(entity.getState())) {
			header.setRightTxt("删除");
			header.setRightTxtClick(new DeleteOrderClickListener(this));
		} else if ("9".equals(entity.getState())) {
			header.setRightTxt("取消订单");
			// Only the cancel listener receives the entity; the delete listeners get just the
			// activity.
			header.setRightTxtClick(new CancelOrderClickListener(this, entity));
		} else if ("8".equals(entity.getState())) {
			header.setRightTxt("删除");
			header.setRightTxtClick(new DeleteOrderClickListener(this));
		} else if ("7".equals(entity.getState())) {
			header.setRightTxt("删除");
			header.setRightTxtClick(new DeleteOrderClickListener(this));
		}
	}

	void onLoadComplete() {
		// Both the refresh and load-more states are stopped, so either kind of pull ends cleanly,
		// and the current time is then shown as the last refresh.
		orderList.stopRefresh();
		orderList.stopLoadMore();
		String time = TimeUtils.getCurrentTime();
		orderList.setRefreshTime(time);
	}

	void confirmDelete() {
		// The dialog is shown first and its listener is attached right after, so the confirmation
		// goes through DeleteConfirmListener.
		ToastUtil.showDialog(this, "删除该订单?");
		ToastUtil.setDialogListener(new DeleteConfirmListener(this));
	}

	public final void loadOrderDetail(boolean isLoading) {
		OrderDetailTask task = new OrderDetailTask(this);
		// isLoading controls only whether the loading indicator appears; onResume passes true.
		task.setShowLoading(isLoading);
		task.setListener(new OrderDetailCallback(this));
		task.load(orderName);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the order list (the one below when there is one) and finishes this screen,
		// whatever screen opened it; the event still reaches super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, AllOrderActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading on every resume, and not in onCreate, keeps the detail current after returning
		// from other screens.
		loadOrderDetail(true);
	}
}
