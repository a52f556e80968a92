/*
 * Drives the menu list and the basket bar below it. setCategoryData parses one category's JSON
 * into fresh OrderEntity objects. Each row reads its count from the shared cart in AppContext by
 * id. An add/cut change goes back through AppContext.addOrder, and then updateBasket redraws the
 * badge, total and empty state. The count, total, picture, layout and empty views must all be
 * bound before the first count change, because updateBasket uses them without null checks.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.ui.HotFoodBuyActivity;
import com.ixvetor.rookie.app.widget.AddCutLayout;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜单: the dishes of the selected category, each with add/cut into the cart. Redraws the bound
 * basket views (count badge, total, picture, empty text) after each change.
 */
public final class ShopCartAdapter extends BaseAdapter {

	private Context context;
	private AppContext appContext;
	private LayoutInflater inflater;
	private List<OrderEntity> dishes = new ArrayList<OrderEntity>();
	private ImageView shopPic;
	private ImageView emptyPic;
	private TextView shopCount;
	private TextView totalPrice;
	private TextView emptyText;
	private RelativeLayout shopPicLayout;
	private XListView listView;

	public ShopCartAdapter(Context context) {
		this.context = context;
		appContext = (AppContext) context.getApplicationContext();
		inflater = LayoutInflater.from(context);
	}

	public void bindShopPic(ImageView shopPic) {
		this.shopPic = shopPic;
	}

	public void bindShopCount(TextView shopCount) {
		this.shopCount = shopCount;
	}

	public void bindTotalPrice(TextView totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void bindShopPicLayout(RelativeLayout shopPicLayout) {
		this.shopPicLayout = shopPicLayout;
	}

	public void bindEmptyText(TextView emptyText) {
		this.emptyText = emptyText;
	}

	public void bindEmptyPic(ImageView emptyPic) {
		this.emptyPic = emptyPic;
	}

	public void bindListView(XListView listView) {
		this.listView = listView;
	}

	/**
	 * Parses the dish array of one category.
	 */
	public void setCategoryData(String json) {
		// The old dishes are cleared first. A parse error therefore leaves only the dishes read
		// before it, and the list is redrawn either way.
		dishes.clear();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				OrderEntity dish = new OrderEntity();
				// id, name and saleprice are required: getString throws when one is missing,
				// ending the parse at that dish. The other fields fall back to empty text or "0".
				dish.setId(obj.getString("id"));
				dish.setName(obj.getString("name"));
				dish.setSize(obj.optString("size"));
				dish.setSaleprice(obj.getString("saleprice"));
				dish.setImages(obj.optString("images"));
				dish.setClsid(obj.optString("clsid"));
				dish.setStock(obj.optString("stock", "0"));
				dish.setScorenum(obj.optString("scorenum", "0"));
				dish.setDetailPicUrl(obj.optString("detail_url"));
				dishes.add(dish);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	/**
	 * The count of this dish in the cart.
	 */
	private int cartCount(OrderEntity dish) {
		// Linear search by id; the first matching entry's count is used, and 0 means the dish is
		// not in the cart.
		for (OrderEntity entry : appContext.getCartList()) {
			if (entry.getId().equals(dish.getId())) {
				return entry.getCount();
			}
		}
		return 0;
	}

	private void updateBasket() {
		int count = appContext.getShopCount();
		shopCount.setText(count + "");
		// The two branches set opposite visibilities, so the bar never keeps a stale state. An
		// empty cart hides the total and picture layout and shows the empty text.
		if (count == 0) {
			shopPicLayout.setVisibility(View.GONE);
			totalPrice.setVisibility(View.GONE);
			emptyPic.setImageResource(R.drawable.empty_shoppic);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			shopPicLayout.setVisibility(View.VISIBLE);
			// The shown total is the cart sum before any coupon. For example, 2 dishes at "12.5"
			// show ￥25.0.
			totalPrice.setText("￥" + appContext.getCartTotal());
			totalPrice.setVisibility(View.VISIBLE);
			shopPic.setImageResource(R.drawable.shop_add_pic);
			emptyText.setVisibility(View.GONE);
		}
	}

	@Override
	public int getCount() {
		return dishes.size();
	}

	@Override
	public Object getItem(int position) {
		return dishes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_yulan, null);
		}
		final OrderEntity dish = dishes.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(dish.getName());
		((TextView) convertView.findViewById(R.id.price)).setText("￥" + dish.getSaleprice());
		appContext.loadImage((ImageView) convertView.findViewById(R.id.pic), dish.getImages());
		AddCutLayout addCut = (AddCutLayout) convertView.findViewById(R.id.count_add_cut);
		// Detached before the limits and count are restored, so rebinding a recycled view cannot
		// send a change for the dish it showed before.
		addCut.setListener(null);
		addCut.setMinCount(0);
		// A stock that is not a number counts as 0, and a negative one is raised to 0. For
		// example, "abc" and "-3" both give a maximum of 0.
		int stock = 0;
		try {
			stock = Integer.parseInt(dish.getStock());
		} catch (NumberFormatException e) {
		}
		addCut.setMaxCount(Math.max(stock, 0));
		// The count comes from the cart, not from the dish object, because the dishes are rebuilt
		// fresh on every category load.
		addCut.setCount(cartCount(dish));
		addCut.setListener(new AddCutLayout.CountListener() {
			@Override
			public void onCountChanged(AddCutLayout view, int count, int delta) {
				// addOrder stores this very dish object as the cart entry when it is new, and sets
				// its count either way. The basket is then redrawn from the cart totals.
				appContext.addOrder(dish, delta);
				updateBasket();
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, HotFoodBuyActivity.class);
				// The dish goes to HotFoodBuyActivity under info; putExtra accepts it only as
				// Serializable or Parcelable.
				intent.putExtra("info", dish);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
