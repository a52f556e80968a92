/*
 * Shows the shop's category list next to a preview list of the chosen category, with a cart
 * summary below. onCreate binds the cart widgets to ShopCartAdapter, attaches a selection callback
 * to CategoryAdapter and requests the preview menu for the current shop. On the first resume only,
 * a category list cached in SharedPreferences is parsed and shown at once, with the entry at
 * selectedIndex marked selected. Every resume then redraws the cart count, total and empty state
 * from AppContext. postDelayTask lets other classes schedule FenleiDelayTask one second later.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.CategoryAdapter;
import com.ixvetor.rookie.app.adapter.ShopCartAdapter;
import com.ixvetor.rookie.app.bean.CategoryItem;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.network.PreviewMenuLoader;
import com.ixvetor.rookie.app.widget.WidgetHeaderRightTxt;
import com.ixvetor.rookie.app.widget.XListView;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuanbuFenleiActivity extends Activity {
	private XListView typeList; // 菜单列表

	private ImageView shopPic;

	private TextView totalPrice;

	private TextView okButton;

	private TextView shopCount;

	private RelativeLayout shopPicLayout; // 显示购物篮布局

	private WidgetHeaderRightTxt header;

	private TextView emptyShopText; // 购物篮为空时的文字

	/**
	 * Package-private, like the fields below it, so callback classes in this package can update
	 * the lists and the selection.
	 */
	XListView yulanList; // 预览列表

	CategoryAdapter typeAdapter;
	ShopCartAdapter yulanAdapter;
	List categories;
	AppContext appContext;
	/**
	 * Category name passed in by the starting Intent; null when the extra is missing.
	 */
	String nowSelType;
	/**
	 * Index of the highlighted category; the cached list and the preview data both use it.
	 */
	int selectedIndex = 0;

	private SharedPreferences prefs;

	/**
	 * Cleared after the first resume, so the cache is read at most once per activity instance.
	 */
	private boolean needLoadCache = true;

	// 延迟一秒执行
	static void postDelayTask(QuanbuFenleiActivity activity) {
		// new Handler() binds to the calling thread's looper, so this must be called from a thread
		// that has one, normally the main thread.
		new Handler().postDelayed(new FenleiDelayTask(activity), 1000L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_yulan);

		appContext = (AppContext) getApplicationContext();

		nowSelType = getIntent().getStringExtra("nowSelType");

		typeList = (XListView) findViewById(R.id.type_list);
		// The category list only loads; pull-to-refresh is turned off.
		typeList.setPullRefreshEnable(false);
		shopPic = (ImageView) findViewById(R.id.shop_pic);
		okButton = (TextView) findViewById(R.id.ok_btn);
		header = (WidgetHeaderRightTxt) findViewById(R.id.header);
		header.setTitle("全部分类");
		totalPrice = (TextView) findViewById(R.id.total_price);

		shopPicLayout = (RelativeLayout) findViewById(R.id.shop_piclay);
		shopCount = (TextView) findViewById(R.id.shop_count);

		emptyShopText = (TextView) findViewById(R.id.tv_emptyshop_str);

		// The button text follows the shop's open state read at creation; it is not updated here
		// if that state changes later.
		if (appContext.shopOpen) {
			okButton.setText("选好了");
		} else {
			okButton.setText("休息中");
		}

		okButton.setOnClickListener(new ShopOkClick(this));
		shopPic.setOnClickListener(new ShopPicClick(this));

		yulanList = (XListView) findViewById(R.id.yulan_list);

		yulanList.setPullLoadEnable(false);
		yulanList.setXListViewListener(new YulanRefreshListener(this));

		yulanAdapter = new ShopCartAdapter(this);

		// The adapter receives all the cart views so it can update them itself as items are added
		// or removed.
		yulanAdapter.bindShopPic(shopPic);

		yulanAdapter.bindShopCount(shopCount);
		yulanAdapter.bindTotalPrice(totalPrice);
		yulanAdapter.bindShopPicLayout(shopPicLayout);
		yulanAdapter.bindEmptyText(emptyShopText);

		typeAdapter = new CategoryAdapter(this);

		// The cart image is bound twice, once as the cart picture and once as the empty-state
		// picture.
		yulanAdapter.bindEmptyPic(shopPic);
		yulanAdapter.bindListView(yulanList);

		yulanList.setAdapter(yulanAdapter);
		typeList.setAdapter(typeAdapter);

		typeAdapter.setSelectListener(new CategorySelectCallback(this));
		// The shop ID is passed as the parameter that loadCategories calls category.
		loadCategories(appContext.shopId);

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (needLoadCache) {
			prefs = getSharedPreferences("yulanInfo", Context.MODE_PRIVATE);
			// The cache is a JSON object whose "data" field holds a JSON array string of entries
			// with "name", "count" and "data"; an empty value skips parsing.
			String infoData = prefs.getString("info", "");
			if (!StringUtils.isEmpty(infoData)) {
				try {
					JSONObject data = new JSONObject(infoData);
					List<CategoryItem> oldCategories = new ArrayList<CategoryItem>();
					JSONArray array = new JSONArray(data.getString("data"));
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = array.getJSONObject(i);
						CategoryItem yulanItem = new CategoryItem();
						yulanItem.setName(jsonObject.getString("name"));
						yulanItem.setCount(jsonObject.getString("count"));
						yulanItem.setData(jsonObject.getString("data"));
						oldCategories.add(yulanItem);
					}

					// Only the entry at selectedIndex is flagged, so on a first run index 0 is
					// shown as selected.
					oldCategories.get(selectedIndex).setSelected(true);
					categories = oldCategories;

					typeAdapter.setItems(categories);
					// Only the selected category's data goes to the preview list; other categories
					// show when the user picks them.
					yulanAdapter
							.setCategoryData(((CategoryItem) categories
									.get(selectedIndex)).getData());
				} catch (JSONException e) {

				}
			}
			// Cleared even when there was no cache or parsing failed, so later resumes never
			// retry.
			needLoadCache = false;
		}

		// 显示购物篮
		shopCount.setText(appContext.getShopCount() + "");

		// For example, a count of 0 hides the badge layout and price and shows the empty picture
		// and text; a count of 2 with a total of 15 shows "2" and "￥15".
		if (appContext.getShopCount() == 0) {
			shopPicLayout.setVisibility(View.GONE);
			totalPrice.setVisibility(View.GONE);
			shopPic.setImageResource(R.drawable.empty_shoppic);
			emptyShopText.setVisibility(View.VISIBLE);
		} else {
			shopPicLayout.setVisibility(View.VISIBLE);
			totalPrice.setText("￥" + appContext.getCartTotal());
			totalPrice.setVisibility(View.VISIBLE);
			shopPic.setImageResource(R.drawable.shop_add_pic);
			emptyShopText.setVisibility(View.GONE);
		}
	}

	public final void loadCategories(String category) {
		PreviewMenuLoader loader = new PreviewMenuLoader(this);
		// stopLoading is called on the new loader before the listener is set and the request is
		// sent.
		loader.stopLoading();
		loader.setListener(new PreviewMenuCallback(this));
		loader.requestPreviewMenu(category);
	}
}
