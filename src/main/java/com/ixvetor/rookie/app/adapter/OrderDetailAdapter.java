/*
 * Renders one order's detail in three sections laid out by position: the genzong steps, the items
 * dishes, then a single text row of totals and delivery data. With 3 steps and 2 dishes, positions
 * 0–2 are steps, 3–4 are dishes, and 5 is the totals row. The OrderInfoEntity supplies state,
 * total, order number and pay type, and the JSON supplies the rest. Both arrive together through
 * setData before any row is drawn.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.OrderInfoEntity;
import com.ixvetor.rookie.app.ui.DindanXiangqingActivity;
import com.ixvetor.rookie.app.widget.WidgetGenZong;
import com.ixvetor.takeout.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Order detail rows: the tracking steps (newest first), the dishes, then one row of totals and
 * delivery data. An unpaid order gets a pay button on its newest step.
 */
public final class OrderDetailAdapter extends BaseAdapter {

	Context context;
	DindanXiangqingActivity activity;
	OrderInfoEntity order;
	/**
	 * Empty arrays until setData, so getItemViewType works before data arrives.
	 */
	private JSONArray steps = new JSONArray();
	private JSONArray items = new JSONArray();
	private JSONObject detail;

	public OrderDetailAdapter(Context context, DindanXiangqingActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public final void setData(OrderInfoEntity order, JSONObject detail) {
		this.order = order;
		this.detail = detail;
		// optJSONArray returns null for a missing key, so the detail must contain both genzong and
		// items for getCount to work.
		steps = detail.optJSONArray("genzong");
		items = detail.optJSONArray("items");
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// No rows before setData. After it, the totals row is always present, even with no steps
		// and no dishes.
		return detail == null ? 0 : steps.length() + items.length() + 1;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getViewTypeCount() {
		return 3;
	}

	// 0: step, 1: dish, 2: totals
	@Override
	public final int getItemViewType(int position) {
		if (position < steps.length()) {
			return 0;
		}
		return position < steps.length() + items.length() ? 1 : 2;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		switch (getItemViewType(position)) {
		case 0: {
			// a fresh view each time: the pay button cannot be hidden again once shown
			WidgetGenZong step = new WidgetGenZong(context);
			JSONObject s = steps.optJSONObject(position);
			// Only position 0 gets the active colour and line drawable; every later step gets the
			// inactive ones.
			boolean newest = position == 0;
			step.setTitle(s.optString("title"));
			step.setTime(s.optString("time"));
			int color = context.getResources().getColor(newest ? R.color.order_step_on : R.color.order_step_off);
			step.setTitleColor(color);
			step.setTimeColor(color);
			step.setXian(newest ? R.drawable.order_step_on : R.drawable.order_step_off);
			// State "1" is the one case that gets the pay button. Its listener pays through
			// OrderPayRequester and then reloads the detail.
			if (newest && "1".equals(order.getState())) {
				step.showZhifuBtn(new OrderPayClickListener(this));
			}
			return step;
		}
		case 1: {
			if (convertView == null) {
				// Inflating with the parent and false gives the row its parent's layout params
				// without attaching it.
				convertView = inflater.inflate(R.layout.item_dingdan_food, parent, false);
			}
			// The dish index is the position less the step count. For example, with 3 steps,
			// position 4 is dish 1.
			JSONObject item = items.optJSONObject(position - steps.length());
			((TextView) convertView.findViewById(R.id.food_name)).setText(item.optString("productname"));
			((TextView) convertView.findViewById(R.id.food_num)).setText("×" + item.optString("num"));
			((TextView) convertView.findViewById(R.id.food_price)).setText("￥" + item.optString("saleprice"));
			return convertView;
		}
		default: {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_dingdan_info, parent, false);
			}
			StringBuilder sb = new StringBuilder();
			// Total, order number and pay type come from the entity; times and contact data come
			// from the JSON, where missing keys show as empty text through optString.
			sb.append("合计：￥").append(order.getAlltotal());
			sb.append("\n订单号：").append(order.getOrderName());
			sb.append("\n下单时间：").append(detail.optString("time"));
			sb.append("\n支付方式：").append(order.getPaytype());
			sb.append("\n送达时间：").append(detail.optString("sendtime"));
			sb.append("\n联系人：").append(detail.optString("username")).append(" ")
					.append(detail.optString("mobile"));
			sb.append("\n地址：").append(detail.optString("address"));
			sb.append("\n备注：").append(detail.optString("remark"));
			((TextView) convertView.findViewById(R.id.info)).setText(sb.toString());
			return convertView;
		}
		}
	}
}
