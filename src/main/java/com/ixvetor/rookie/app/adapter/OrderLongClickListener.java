/*
 * On long press, asks for confirmation before deleting an order. It shows a dialog through
 * ToastUtil, then registers a DeleteOrderConfirmListener that holds this listener and the order.
 */
package com.ixvetor.rookie.app.adapter;

import android.view.View;

import com.ixvetor.rookie.app.bean.AllOrderEntity;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * 长按删除
 * 
 */
final class OrderLongClickListener implements View.OnLongClickListener {
	private final AllOrderEntity order;

	OrderLongClickListener(OrderListAdapter adapter, AllOrderEntity bean) {
		this.adapter = adapter;
		order = bean;
	}

	@Override
	public final boolean onLongClick(View v) {
		ToastUtil.showDialog(adapter.context, "确定删除该订单？");
		ToastUtil.setDialogListener(new DeleteOrderConfirmListener(this, order));
		// Consumed, so the row's tap (open the detail) does not follow.
		return true;
	}

	final OrderListAdapter adapter;
}
