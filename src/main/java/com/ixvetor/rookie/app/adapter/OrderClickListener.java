package com.ixvetor.rookie.app.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.rookie.app.bean.AllOrderEntity;
import com.ixvetor.rookie.app.ui.DindanXiangqingActivity;

/**
 * Opens DindanXiangqingActivity for one order, passing only its ordername. OrderListAdapter
 * creates one per row bind, and it starts the screen from that adapter's context.
 */
final class OrderClickListener implements View.OnClickListener {
	private final AllOrderEntity order;
	final OrderListAdapter adapter;

	OrderClickListener(OrderListAdapter adapter, AllOrderEntity order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, DindanXiangqingActivity.class);
		intent.putExtra("ordername", order.getOrdername());
		adapter.context.startActivity(intent);
	}
}
