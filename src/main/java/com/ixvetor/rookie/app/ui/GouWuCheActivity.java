/*
 * Shows the shopping cart held in AppContext with a price summary that includes any coupon
 * discount. onResume calls refreshCart, which shows one of three panels: an empty cart for a
 * logged-in user, an empty cart with a login prompt, or the item list with totals and a clear
 * button. The coupon bar shows the subtotal, discount and total, and it drops a selected coupon
 * whose minimum exceeds the subtotal. loadItems either shows selectedItems or starts an item task,
 * and onDestroy gives the app a new empty selected list.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.CartAdapter;
import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.rookie.app.network.ItemListTask;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.widget.WidgetGouWucheHeader;
import com.ixvetor.rookie.app.widget.WidgetHeaderRightTxt;
import com.ixvetor.takeout.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class GouWuCheActivity extends Activity {

	WidgetGouWucheHeader couponBar;

	private WidgetHeaderRightTxt titleBar;

	ListView cartList;

	CartAdapter cartAdapter;

	private RelativeLayout emptyLayout;

	private RelativeLayout noEmptyLayout;

	private Button gotoBuyButton;
	
	private RelativeLayout noLoginLayout;
	
	private TextView loginButton;
	
	private TextView buyButton;
	

	AppContext appContext;

	/**
	 * When this list is not empty, loadItems shows these items directly instead of starting a
	 * request.
	 */
	List selectedItems = new ArrayList();

	void loadItems(String param) {
		cartAdapter.clear();
		if (!selectedItems.isEmpty()) {
			cartAdapter.addItems(selectedItems);
			// The position is the cart size plus one, so a cart of 3 entries selects position 4.
			cartList.setSelection(appContext.getCartList().size() + 1);
		} else {
			ItemListTask task = new ItemListTask(this);
			task.setListener(new ItemListCallback(this));
			task.load(param);
		}
	}

	public final void refreshCart() {
		// For an empty cart, the clear button and list panel are hidden, and the login state then
		// chooses between the two empty panels.
		if (this.appContext.getCartList().isEmpty()) {
			titleBar.setRightTxtVisiable(View.GONE);

			noEmptyLayout.setVisibility(View.GONE);
			if (appContext.isLogin()) {
				emptyLayout.setVisibility(View.VISIBLE);
				this.noLoginLayout.setVisibility(View.GONE);
				// Each empty refresh attaches a new listener, which replaces the previous one on
				// that view.
				this.findViewById(R.id.go_to_order).setOnClickListener(
						new GoOrderClickListener(this));
			}else{
				emptyLayout.setVisibility(View.GONE);
				this.noLoginLayout.setVisibility(View.VISIBLE);
			}
		} else {
			emptyLayout.setVisibility(View.GONE);
			this.noLoginLayout.setVisibility(View.GONE);
			noEmptyLayout.setVisibility(View.VISIBLE);

			titleBar.setRightTxtVisiable(View.VISIBLE);

			if (this.couponBar == null) {
				// The bar is looked up and given its listener only once, on the first refresh that
				// finds items in the cart.
				couponBar = (WidgetGouWucheHeader) findViewById(R.id.youhuiquan);
				couponBar.setBtnClickListener(new CouponClickListener(this));
			}

			if (couponBar != null) {
				BigDecimal xiaoji = appContext.getCartTotal();
				couponBar.setXiaoji(xiaoji + "");
				YouHuiQuanEntity coupon = appContext.getSelectedCoupon();
				// An empty coupon id means no coupon is selected, so the discount is 0 and the
				// total equals the subtotal; getSelectedCoupon must not return null here.
				if (StringUtils.isEmpty(coupon.getId())) {
					couponBar.setYouhui("0");
					couponBar.setTotalPrice(appContext.getCartTotal() + "");
				} else {
					BigDecimal total = new BigDecimal(0);
					BigDecimal discount = new BigDecimal(0);
					// Coupon amounts are parsed from strings, so a non-numeric value throws
					// NumberFormatException. For example, a subtotal of 30 against min_money 50
					// drops the coupon and keeps the total at 30, while a subtotal of 60 with
					// money 10 gives a discount of 10 and a total of 50.
					if (xiaoji.compareTo(new BigDecimal(coupon
							.getMin_money())) < 0) {
						this.appContext.clearSelectedCoupon();
						ToastUtil
								.show(this,
										"已选择的优惠券不符合本次订单优惠标准，请选择其它优惠券",
										2000);
						total = this.appContext.getCartTotal();
						// 小计小于指定的金额，不能使用该优惠券
					} else {
						discount = new BigDecimal(coupon.getMoney());
						total = this.appContext.getCartTotal().subtract(
								new BigDecimal(coupon.getMoney()));

					}
					// A coupon worth more than the subtotal makes the total negative. For example,
					// a subtotal of 8 with money 10 gives -2, which is shown as 0 while the
					// discount still shows 10.
					if (total.signum() < 0) {
						couponBar.setTotalPrice("0");
					} else {
						couponBar.setTotalPrice(total + "");
					}

					couponBar.setYouhui(discount + "");
				}
			}

			// The adapter receives the current cart and the selected items on every refresh that
			// finds items.
			cartAdapter.setData(appContext.getCartList(), selectedItems);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gouwuche);


		appContext = (AppContext) getApplicationContext();

		titleBar = (WidgetHeaderRightTxt) findViewById(R.id.header);
		titleBar.setTitle("购物车");
		titleBar.setRightTxt("清空");
		titleBar.setRightTxtClick(new ClearCartClickListener(this));

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_view);

		noEmptyLayout = (RelativeLayout) findViewById(R.id.noempty_view);

		gotoBuyButton = (Button) findViewById(R.id.goto_buy);
		
		noLoginLayout =(RelativeLayout) findViewById(R.id.rv_nologin_emptyview);
		
		loginButton = (TextView) findViewById(R.id.tv_gologin);
		
		buyButton = (TextView) findViewById(R.id.tv_gotobuy);
		
		loginButton.setOnClickListener(new LoginClickListener(this));
		
		buyButton.setOnClickListener(new BuyClickListener(this));
		
		gotoBuyButton.setOnClickListener(new GotoBuyClickListener(this));
	

		cartList = (ListView) findViewById(R.id.gouwuche_list);

		cartAdapter = new CartAdapter(this, appContext.getCartList());

		cartAdapter.setActivity(this);

		cartAdapter.setListener(new CartItemListener(this));

		cartList.setAdapter(cartAdapter);

		ActivityHelper.init();
		ActivityHelper.add(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The app-wide selection is cleared by giving it a new empty list when this screen is
		// destroyed.
		appContext.setSelectedList(new ArrayList());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding on every resume picks up changes to the shared cart made while this screen
		// was in the background.
		this.refreshCart();
	}

}
