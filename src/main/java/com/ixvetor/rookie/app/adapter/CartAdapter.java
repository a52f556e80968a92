/*
 * Feeds the cart screen's list with three kinds of row: one per cart entry, then a single fixed
 * row, then one per combo group held in compounds. Positions map by arithmetic. With 2 cart
 * entries and 3 groups, positions 0–1 are entries, 2 is the fixed row, and 3–5 are groups 0–2. A
 * count change on an entry row goes into the shared cart through AppContext.addOrder, and then the
 * ItemListener is told.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.CompoundEntity;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.ui.GouWuCheActivity;
import com.ixvetor.rookie.app.widget.AddCutLayout;
import com.ixvetor.rookie.app.widget.WidgetGouWucheSel;
import com.ixvetor.rookie.app.widget.WidgetGouWucheYouhuiItem;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: the cart entries (add/cut), then a "配餐" row, then the loaded combo groups.
 */
public final class CartAdapter extends BaseAdapter {

	/**
	 * Callbacks to the owning screen. Both are skipped while no listener is set.
	 */
	public interface ItemListener {
		/** A count changed in the cart. */
		void onCartChanged();

		/** The "配餐" row's add icon was tapped. */
		void onCompoundClick();
	}

	private static final int TYPE_CART = 0;
	private static final int TYPE_SEL = 1;
	private static final int TYPE_COMPOUND = 2;

	private Context context;
	private AppContext appContext;
	private LayoutInflater inflater;
	/**
	 * Held by reference, not copied. setData swaps the reference, and row positions follow its
	 * current size.
	 */
	private List cartList;
	private List compounds = new ArrayList();
	private GouWuCheActivity activity;
	private ItemListener listener;

	public CartAdapter(Context context, List cartList) {
		this.context = context;
		this.cartList = cartList;
		appContext = (AppContext) context.getApplicationContext();
		inflater = LayoutInflater.from(context);
	}

	public void setActivity(GouWuCheActivity activity) {
		this.activity = activity;
	}

	public void setListener(ItemListener listener) {
		this.listener = listener;
	}

	public void clear() {
		compounds.clear();
		notifyDataSetChanged();
	}

	public void addItems(List items) {
		compounds.addAll(items);
		notifyDataSetChanged();
	}

	public void setData(List cart, List selected) {
		cartList = cart;
		// When the caller passes the adapter's own compounds list back, clearing it first would
		// also empty the source, so the copy is skipped.
		if (selected != compounds) {
			compounds.clear();
			compounds.addAll(selected);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The fixed row is always counted, so the list has at least one row even with an empty
		// cart and no groups.
		return cartList.size() + 1 + compounds.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < cartList.size()) {
			return cartList.get(position);
		}
		if (position == cartList.size()) {
			// The fixed row has no data item; callers of getItem must expect null at this
			// position.
			return null;
		}
		return compounds.get(position - cartList.size() - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		if (position < cartList.size()) {
			return TYPE_CART;
		}
		return position == cartList.size() ? TYPE_SEL : TYPE_COMPOUND;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (type == TYPE_SEL) {
			// The view-type mapping means a recycled convertView here was built for this same row
			// kind, so the cast holds.
			WidgetGouWucheSel sel = convertView == null ? new WidgetGouWucheSel(context)
					: (WidgetGouWucheSel) convertView;
			sel.setTitle("配餐");
			sel.hiddenYouHuiCount();
			sel.setRightPicClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onCompoundClick();
					}
				}
			});
			return sel;
		}
		if (type == TYPE_COMPOUND) {
			WidgetGouWucheYouhuiItem item = convertView == null ? new WidgetGouWucheYouhuiItem(
					context) : (WidgetGouWucheYouhuiItem) convertView;
			// The activity is handed over on every bind, before initData, so a recycled group view
			// also gets it.
			item.setActivity(activity);
			item.initData((CompoundEntity) getItem(position));
			return item;
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gouwuche, null);
		}
		final OrderEntity entry = (OrderEntity) cartList.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(entry.getName());
		((TextView) convertView.findViewById(R.id.price)).setText("￥" + entry.getSaleprice());
		AddCutLayout addCut = (AddCutLayout) convertView.findViewById(R.id.count_add_cut);
		// The old listener is detached before the minimum and count are restored, so nothing
		// setCount triggers can reach the listener of the entry this recycled row showed before.
		addCut.setListener(null);
		addCut.setMinCount(0);
		addCut.setCount(entry.getCount());
		addCut.setListener(new AddCutLayout.CountListener() {
			@Override
			public void onCountChanged(AddCutLayout view, int count, int delta) {
				// delta is the step the user made, for example -1. addOrder merges it and drops
				// the entry when it reaches 0. The adapter does not redraw itself here, so any
				// refresh of rows or totals must come from the listener.
				appContext.addOrder(entry, delta);
				if (listener != null) {
					listener.onCartChanged();
				}
			}
		});
		return convertView;
	}
}
