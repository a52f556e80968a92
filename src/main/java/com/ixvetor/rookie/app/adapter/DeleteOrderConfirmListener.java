/*
 * Acts first as the confirm callback of the delete dialog, then as the result listener of the
 * delete request it starts, so one object carries the order from confirmation to removal. The row
 * leaves the owning OrderListAdapter only in onSuccess, after the request reports success; nothing
 * is removed otherwise.
 */
package com.ixvetor.rookie.app.adapter;

import com.ixvetor.rookie.app.bean.AllOrderEntity;
import com.ixvetor.rookie.app.network.OrderDeleteListener;
import com.ixvetor.rookie.app.network.OrderDeleteRequest;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Deletion confirmed from a long press: deletes the order, then drops its row.
 */
final class DeleteOrderConfirmListener implements ToastUtil.DialogListener, OrderDeleteListener {
	private final AllOrderEntity order;
	final OrderLongClickListener owner;

	DeleteOrderConfirmListener(OrderLongClickListener owner, AllOrderEntity order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onConfirm() {
		OrderDeleteRequest request = new OrderDeleteRequest(owner.adapter.context);
		request.setListener(this);
		request.delete(order.getOrdername());
	}

	@Override
	public final void onSuccess() {
		owner.adapter.remove(order);
	}
}
