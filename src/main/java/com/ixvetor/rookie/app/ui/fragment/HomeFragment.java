/*
 * Builds the home tab from three independent loaders. AdvertLoader fills the banner pages and
 * dots, AdvertNewsLoader fills the middle block rows, and KitchenInfoLoader fills the current
 * shop's status line and dish rows. Every callback returns early once the fragment has no
 * activity, because results can arrive after it is detached. Generated views carry their entity as
 * a tag, so one shared HomeClick can route taps. BannerPageChange reads bannerDots and bannerIndex
 * directly.
 */
package com.ixvetor.rookie.app.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.GuidePagerAdapter;
import com.ixvetor.rookie.app.bean.AdvEntity;
import com.ixvetor.rookie.app.bean.MidTypeInfo;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.network.AdvertListener;
import com.ixvetor.rookie.app.network.AdvertLoader;
import com.ixvetor.rookie.app.network.AdvertNewsListener;
import com.ixvetor.rookie.app.network.AdvertNewsLoader;
import com.ixvetor.rookie.app.network.KitchenInfoListener;
import com.ixvetor.rookie.app.network.KitchenInfoLoader;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: advert banner, middle blocks and the current shop with its hot dishes.
 */
public class HomeFragment extends Fragment implements AdvertListener, AdvertNewsListener,
		KitchenInfoListener {

	AppContext appContext;
	/**
	 * This fragment's own copy of the shop id; it is taken from appContext.shopId only by
	 * loadShopData, and refresh reloads it only when it is non-null.
	 */
	private String shopId;
	private TextView statusText;
	private TextView errorText;
	private ViewPager banner;
	/**
	 * Package-private so that BannerPageChange can move the focused dot; it holds one child per
	 * banner page.
	 */
	LinearLayout bannerDots;
	/**
	 * Index of the currently focused dot; reset to 0 whenever the banner is rebuilt.
	 */
	int bannerIndex = 0;
	private LinearLayout midLay;
	private LinearLayout dishLay;
	/**
	 * Created with the field, before any view exists; it only reads the fragment when a tap
	 * arrives.
	 */
	private final HomeClick click = new HomeClick(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		appContext = (AppContext) getActivity().getApplicationContext();
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		statusText = (TextView) view.findViewById(R.id.tv_home_status);
		errorText = (TextView) view.findViewById(R.id.tv_home_error);
		banner = (ViewPager) view.findViewById(R.id.home_banner);
		bannerDots = (LinearLayout) view.findViewById(R.id.home_banner_dots);
		midLay = (LinearLayout) view.findViewById(R.id.home_mid);
		dishLay = (LinearLayout) view.findViewById(R.id.home_dishes);
		// The error text has no tag, so HomeClick treats a tap on it as a retry.
		errorText.setOnClickListener(click);
		view.findViewById(R.id.tv_all_types).setOnClickListener(click);
		banner.setOnPageChangeListener(new BannerPageChange(this));
		// Adverts and middle blocks load on every view creation; the shop does not load until
		// loadShopData or refresh provides an id.
		reloadData();
		return view;
	}

	public void showLocating() {
		// Null before onCreateView, so the call may come before the view exists and is then a
		// no-op.
		if (statusText != null) {
			statusText.setText(R.string.main_locating);
		}
	}

	/**
	 * Reloads the banner and the middle blocks.
	 */
	public void reloadData() {
		AdvertLoader advertLoader = new AdvertLoader(getActivity());
		advertLoader.setListener(this);
		advertLoader.requestAdverts();
		AdvertNewsLoader newsLoader = new AdvertNewsLoader(getActivity());
		newsLoader.setListener(this);
		newsLoader.load();
	}

	/**
	 * Forgets the shop shown.
	 */
	public void reset() {
		shopId = null;
		// Only the dish rows and the status line are cleared; the banner and middle blocks stay.
		if (dishLay != null) {
			dishLay.removeAllViews();
			statusText.setText("");
		}
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void refresh() {
		if (getActivity() == null) {
			return;
		}
		reloadData();
		// A shop is reloaded only if one was already shown; after reset the shop stays empty until
		// loadShopData.
		if (shopId != null) {
			loadShop();
		}
	}

	public void hideLoadError() {
		if (errorText != null) {
			errorText.setVisibility(View.GONE);
		}
	}

	public void showLoadError() {
		if (errorText != null) {
			// The status line is blanked so it does not show a shop name beside the error.
			statusText.setText("");
			errorText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Loads the shop the position lookup chose (appContext.shopId).
	 */
	public void loadShopData() {
		shopId = appContext.shopId;
		loadShop();
	}

	private void loadShop() {
		KitchenInfoLoader loader = new KitchenInfoLoader(getActivity());
		loader.setListener(this);
		loader.load(shopId);
	}

	@Override
	public void onAdvertsLoaded(List<AdvEntity> list) {
		// All three loader callbacks carry this guard, since views cannot be inflated without an
		// activity.
		if (getActivity() == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		List<View> pages = new ArrayList<View>();
		// Old dots are removed because the whole banner is rebuilt; one dot is added per page, so
		// dot index equals page index.
		bannerDots.removeAllViews();
		for (AdvEntity adv : list) {
			LinearLayout page = new LinearLayout(getActivity());
			page.setOrientation(LinearLayout.VERTICAL);
			ImageView image = new ImageView(getActivity());
			// Height 0 with weight 1 lets the image take all vertical space left over by the title
			// below it.
			page.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			appContext.loadImage(image, adv.getImagesurl());
			TextView title = new TextView(getActivity());
			title.setText(adv.getTitle());
			page.addView(title);
			// The AdvEntity tag is what HomeClick uses to open the advert's detail screen.
			page.setTag(adv);
			page.setOnClickListener(click);
			pages.add(page);
			View dot = inflater.inflate(R.layout.ad_bottom_item, bannerDots, false);
			dot.findViewById(R.id.ad_item_v).setBackgroundResource(
					pages.size() == 1 ? R.drawable.guidedot_focused : R.drawable.guidedot_normal);
			bannerDots.addView(dot);
		}
		bannerIndex = 0;
		banner.setAdapter(new GuidePagerAdapter(pages));
	}

	@Override
	public void onResult(List<MidTypeInfo> result) {
		if (getActivity() == null) {
			return;
		}
		midLay.removeAllViews();
		for (MidTypeInfo mid : result) {
			// Each block's row shows its title and title_1 separated by two spaces; the
			// MidTypeInfo tag leads HomeClick to its URL.
			midLay.addView(row(mid.getTitle() + "  " + mid.getTitle_1(), mid));
		}
	}

	@Override
	public void onKitchenLoaded(String name, boolean open, List<OrderEntity> dishes) {
		if (getActivity() == null) {
			return;
		}
		// Open state is stored app-wide for use by other screens.
		appContext.shopOpen = open;
		hideLoadError();
		statusText.setText(name + (open ? "  营业中" : "  休息中"));
		dishLay.removeAllViews();
		for (OrderEntity dish : dishes) {
			// Example: a dish named A with saleprice 12 gives "A  ￥12"; the OrderEntity tag opens
			// the buy screen.
			dishLay.addView(row(dish.getName() + "  ￥" + dish.getSaleprice(), dish));
		}
	}

	@Override
	public void onKitchenFailed() {
		showLoadError();
	}

	/**
	 * Builds one white, padded, full-width text row that carries its tag and the shared click
	 * listener.
	 */
	private TextView row(String text, Object tag) {
		TextView tv = new TextView(getActivity());
		tv.setText(text);
		tv.setPadding(24, 24, 24, 24);
		tv.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A 1-pixel top margin leaves a thin gap between consecutive rows, where the parent
		// background shows through as a divider.
		lp.topMargin = 1;
		tv.setLayoutParams(lp);
		tv.setTag(tag);
		tv.setOnClickListener(click);
		return tv;
	}
}
