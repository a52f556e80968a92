/*
 * Holds the state the screens hand to each other for the life of the process: the login state, the
 * located position and chosen shop, the shopping cart, and the checkout choices. The cart is a
 * list of OrderEntity objects matched by id. addOrder merges count changes into it, and
 * getShopCount, getCartTotal and getPayTotal derive the badge number, the plain sum and the amount
 * due from it; getPayTotal also applies the selected coupon. Only getLoginName reads anything from
 * storage (shared preferences). Every other value lives in these fields only.
 */
package com.ixvetor.rookie.app;

import android.app.Application;
import android.widget.ImageView;

import com.ixvetor.rookie.app.bean.AppSettings;
import com.ixvetor.rookie.app.bean.CompoundEntity;
import com.ixvetor.rookie.app.bean.CompoundItem;
import com.ixvetor.rookie.app.bean.ContactEntity;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.bean.OrderInfoEntity;
import com.ixvetor.rookie.app.bean.PayTypeYouHuiEntity;
import com.ixvetor.rookie.app.bean.PositionEntity;
import com.ixvetor.rookie.app.bean.UserEntity;
import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.rookie.app.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: state shared by the screens and the requests.
 */
public class AppContext extends Application {

	// login
	/** The login password as sent (PasswordUtil form, or as the server returned it). */
	public String loginPwd;
	private boolean loggedIn;
	private boolean autoLogin;
	private UserEntity user;

	// position and shop
	public boolean needLocate = true;
	public boolean isFirstLocate = true;
	public boolean isExiting;
	/** The position changed, so the nearest shop must be looked up again. */
	public boolean positionChanged;
	private PositionEntity position;
	private String currentCity;
	public String shopId;
	public boolean shopLoaded;
	public boolean shopOpen;
	/**
	 * Starts as an empty AppSettings, so getSettings returns non-null until setAppSettings is
	 * given null.
	 */
	private AppSettings settings = new AppSettings();

	// cart and checkout
	public final List<OrderEntity> shopCart = new ArrayList<OrderEntity>();
	private List selectedList = new ArrayList();
	/**
	 * Starts as an empty entity rather than null, so getPayTotal can read its id without a null
	 * check. clearSelectedCoupon restores this state.
	 */
	private YouHuiQuanEntity selectedCoupon = new YouHuiQuanEntity();
	private ContactEntity selectedAddress;
	private final List<ContactEntity> addressList = new ArrayList<ContactEntity>();
	private PayTypeYouHuiEntity payInfo;
	private OrderInfoEntity orderInfo;
	private boolean paySuccess;
	private String payTypeName;
	private boolean orderDone;
	public boolean repayNeeded;

	// ---- login and user
	public boolean isLogin() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public void saveUserEntity(UserEntity user) {
		this.user = user;
	}

	public UserEntity getUserEntity() {
		return user;
	}

	/** The login name: the user's agentname once logged in, else the one saved by login. */
	public String getLoginName() {
		// Once a user entity is saved, its agentname is returned even if empty. Otherwise the
		// value stored under userName in the loginUse preferences is returned, or an empty string
		// when nothing is stored.
		if (user != null) {
			return user.getAgentname();
		}
		return getSharedPreferences("loginUse", MODE_PRIVATE).getString("userName", "");
	}

	public String getBindPhone() {
		return user == null ? "" : user.getMobile();
	}

	// ---- settings, position, shop
	public void setAppSettings(AppSettings settings) {
		this.settings = settings;
	}

	public AppSettings getSettings() {
		return settings;
	}

	public PositionEntity getPosition() {
		return position;
	}

	public void setPosition(PositionEntity position) {
		this.position = position;
	}

	/** The picked city, else the located one. */
	public String getCurrentCity() {
		// A city set through setCurrentCity takes priority. With none set and a position known,
		// the located city is returned. With neither, the result is null.
		if (currentCity == null && position != null) {
			return position.getCity();
		}
		return currentCity;
	}

	public void setCurrentCity(String city) {
		this.currentCity = city;
	}

	public String getCurrentShopId() {
		return shopId;
	}

	public void setCurrentShopId(String shopId) {
		this.shopId = shopId;
	}

	// ---- cart
	public List<OrderEntity> getCartList() {
		return shopCart;
	}

	/** Adds count of the dish to the cart (a negative count takes away); at 0 or less it leaves. */
	public void addOrder(OrderEntity order, int count) {
		// An existing entry with the same id absorbs the delta. For example, an entry at 2 plus
		// count -2 gives 0, so the entry is removed; an entry at 2 plus +1 gives 3, and the entry
		// stays.
		for (int i = 0; i < shopCart.size(); i++) {
			OrderEntity e = shopCart.get(i);
			if (e.getId() != null && e.getId().equals(order.getId())) {
				count += e.getCount();
				if (count <= 0) {
					shopCart.remove(i);
				} else {
					e.setCount(count);
				}
				// The passed object also gets the merged count, clamped at 0, so a caller holding
				// a different object with the same id sees the same number as the cart.
				order.setCount(Math.max(count, 0));
				return;
			}
		}
		// A dish not yet in the cart is added only for a positive count, and the passed object
		// itself becomes the cart entry. Later changes to that object therefore show in the cart.
		if (count > 0) {
			order.setCount(count);
			shopCart.add(order);
		}
	}

	/** Total pieces in the cart. */
	public int getShopCount() {
		int n = 0;
		for (OrderEntity e : shopCart) {
			n += e.getCount();
		}
		return n;
	}

	/** Sum of saleprice x count. */
	public BigDecimal getCartTotal() {
		BigDecimal total = BigDecimal.ZERO;
		for (OrderEntity e : shopCart) {
			// Price and count go through BigDecimal, so decimal prices add up exactly. For
			// example, saleprice "12.5" with count 3 adds 37.5. A non-numeric price string throws
			// NumberFormatException.
			total = total.add(new BigDecimal(e.getSaleprice()).multiply(new BigDecimal(e.getCount())));
		}
		return total;
	}

	/** The cart total less the selected coupon (when the total reaches its min_money), not below 0. */
	public BigDecimal getPayTotal() {
		BigDecimal total = getCartTotal();
		YouHuiQuanEntity c = selectedCoupon;
		// The coupon applies only when one is selected (non-empty id) and the total reaches its
		// min_money. With total 30, min_money 25 and money 10, the result is 20; a total of 20
		// stays 20.
		if (!StringUtils.isEmpty(c.getId()) && total.compareTo(new BigDecimal(c.getMin_money())) >= 0) {
			total = total.subtract(new BigDecimal(c.getMoney()));
		}
		// A coupon worth more than the total gives 0 rather than a negative amount.
		return total.signum() < 0 ? BigDecimal.ZERO : total;
	}

	public void clearCart() {
		// Counts are zeroed before the list is emptied, so any screen still holding these entity
		// objects shows 0 instead of a stale count.
		resetCartCount();
		shopCart.clear();
		clearSelectedCoupon();
	}

	/** Sets the count of every dish in the cart back to 0. */
	public void resetCartCount() {
		for (OrderEntity e : shopCart) {
			e.setCount(0);
		}
	}

	/** Drops the dishes whose count is 0. */
	public void updateCart() {
		// Walks from the end, so removing index i does not shift the entries still to be visited.
		for (int i = shopCart.size() - 1; i >= 0; i--) {
			if (shopCart.get(i).getCount() <= 0) {
				shopCart.remove(i);
			}
		}
	}

	/** Pieces in the cart that are choices of this combo group. */
	public int getCompoundCount(CompoundEntity info) {
		int n = 0;
		// For each choice of the group, every cart entry with the same id adds its count, so an id
		// appearing twice in the cart is counted twice.
		for (CompoundItem item : info.getCompoundList()) {
			for (OrderEntity e : shopCart) {
				if (e.getId() != null && e.getId().equals(item.getId())) {
					n += e.getCount();
				}
			}
		}
		return n;
	}

	public void setSelectedList(List list) {
		this.selectedList = list;
	}

	/** Never null: no coupon is an entity with an empty id. */
	public YouHuiQuanEntity getSelectedCoupon() {
		return selectedCoupon;
	}

	public void setSelectedCoupon(YouHuiQuanEntity coupon) {
		this.selectedCoupon = coupon;
	}

	public void clearSelectedCoupon() {
		this.selectedCoupon = new YouHuiQuanEntity();
	}

	public ContactEntity getSelectedAddress() {
		return selectedAddress;
	}

	public void setSelectedAddress(ContactEntity address) {
		this.selectedAddress = address;
	}

	public List<ContactEntity> getAddressList() {
		return addressList;
	}

	// ---- pay and order
	/** Keeps the first pay-type discount of the list (get_paytype_youhui). */
	public void savePayTypeYouHui(List<PayTypeYouHuiEntity> list) {
		// An empty list clears the discount to null. With several entries, only the first is kept.
		this.payInfo = list.isEmpty() ? null : list.get(0);
	}

	public PayTypeYouHuiEntity getPayInfo() {
		return payInfo;
	}

	public OrderInfoEntity getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(OrderInfoEntity orderInfo) {
		this.orderInfo = orderInfo;
	}

	public boolean isPaySuccess() {
		return paySuccess;
	}

	public void setPaySuccess(boolean paySuccess) {
		this.paySuccess = paySuccess;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public void setOrderDone(boolean orderDone) {
		this.orderDone = orderDone;
	}

	public void loadImage(ImageView view, String url) {
		// Builds a new BitmapUtils on the application context for every call and hands it the view
		// and url to display.
		new com.lidroid.xutils.BitmapUtils(this).display(view, url, null);
	}
}
