/*
 * Shows the user's orders, each row with number, state, content summary, time and total. Each bind
 * attaches an OrderClickListener and an OrderLongClickListener for that order. The delete flow
 * later calls remove, which drops the order and redraws.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.AllOrderEntity;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list rows. A tap opens the detail, a long press offers to delete the order.
 */
public final class OrderListAdapter extends BaseAdapter {

	Context context;

	/**
	 * Starts empty so getCount works before setData. setData swaps in the caller's list by
	 * reference, so remove also changes that list.
	 */
	List orders = new ArrayList();

	public OrderListAdapter(Context context) {
		this.context = context;
	}

	public final void setData(List orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}

	final void remove(AllOrderEntity order) {
		// Removes the first element equal to the order. An order not in the list leaves it
		// unchanged, but the list still redraws.
		orders.remove(order);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return orders.size();
	}

	@Override
	public final Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_allorder, parent, false);
		}
		AllOrderEntity order = (AllOrderEntity) orders.get(position);
		((TextView) convertView.findViewById(R.id.order_name)).setText("订单号：" + order.getOrdername());
		((TextView) convertView.findViewById(R.id.order_state)).setText(order.getStateName());
		((TextView) convertView.findViewById(R.id.order_items)).setText(order.getContent());
		((TextView) convertView.findViewById(R.id.order_time)).setText(order.getTime());
		((TextView) convertView.findViewById(R.id.order_total)).setText("￥" + order.getAlltotal());
		// New listeners on every bind, so a recycled row acts on the order it now shows.
		convertView.setOnClickListener(new OrderClickListener(this, order));
		convertView.setOnLongClickListener(new OrderLongClickListener(this, order));
		return convertView;
	}
}
