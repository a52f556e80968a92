/*
 * Shows one product from the OrderEntity passed under "info" and lets the user add it to the cart
 * or go on to buy it. onCreate fills the views, wires header, detail, comment, cart-icon, add and
 * buy clicks to listener objects that each receive this activity, and starts a stock request. It
 * then shows either the bottom purchase bar or a notice, depending on whether the shop is open and
 * the product's stock. The static helpers are the add-to-cart flight effect: computeParabola
 * stores the curve coefficients and the icon's x in fields, and startFlyAnimation reads them, so
 * computeParabola has to run before the first flight. onResume refreshes the cart badge.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.network.ProductStockRequest;
import com.ixvetor.rookie.app.sharesdk.OnekeyShareTheme;
import com.ixvetor.rookie.app.sharesdk.ShareHelper;
import com.ixvetor.rookie.app.widget.AddCutLayout;
import com.ixvetor.rookie.app.widget.WidgetHeader;
import com.ixvetor.rookie.app.widget.WidgetListItem;
import com.ixvetor.takeout.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

/**
 * 购买热点食品
 *
 */
public class HotFoodBuyActivity extends Activity {
    /**
	 * 头部
	 */
	private WidgetHeader header;
	/**
	 * 底部
	 */
	private RelativeLayout bottomLayout;
	/**
	 * 图片
	 */
	ImageView shopPicView;
	/**
	 * Badge text and its container; refreshCartCount hides the container when the cart count is
	 * zero.
	 */
	private TextView cartCountText;
	private RelativeLayout cartCountLayout;
	private TextView gotoBuyText;
	ImageView foodImage;
	/**
	 * 名称
	 */
	private TextView nameText;
	/**
	 * 价格
	 */
	private TextView priceText;
	/**
	 * 加入购物车
	 */
	private TextView addToCartText;
	private TextView sendTimeText;
	private TextView phoneText;
	/**
	 * 详情
	 */
	private WidgetListItem detailItem;
	/**
	 * 评价
	 */
	private WidgetListItem commentItem;
	/**
     * 加减商品数量
     */
	AddCutLayout countEditor;
	OrderEntity order;
	AppContext appContext;
	// 加购物车动画用
	int screenHeight, columnWidth, shopIconX;
	// 加购物车动画
	// 二次曲线的系数
	float parabolaA, parabolaB, parabolaC;
	/**
	 * Motion holders built once on the first flight and then reused, so later changes to shopIconX
	 * or the parabola fields do not reach them.
	 */
	PropertyValuesHolder translationXAnimator, translationYAnimator;
	/**
	 * 库存为0时的文字提示 布局
	 */
	private RelativeLayout noStockLayout;
	private TextView noSelectionText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_hotfood);
		appContext = (AppContext) getApplicationContext();

		// 获取分辨率宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// A third of the screen width, e.g. 1080 px wide gives 360.
		columnWidth = dm.widthPixels / 3;
		screenHeight = dm.heightPixels;

		bitmapUtils = new BitmapUtils(this);
		bitmapUtils.b();
		bitmapUtils.a();

		// Every later order access assumes this extra was set by the caller.
		order = (OrderEntity) getIntent().getSerializableExtra("info");

		header = (WidgetHeader) findViewById(R.id.header);
		header.setOkBtnImg(R.drawable.btn_share);

		cartCountText = (TextView) findViewById(R.id.shop_count);
		cartCountLayout = (RelativeLayout) findViewById(R.id.shop_count_lay);
		gotoBuyText = (TextView) findViewById(R.id.goto_buy);
		shopPicView = (ImageView) findViewById(R.id.shop_pic);
		foodImage = (ImageView) findViewById(R.id.pic);
		nameText = (TextView) findViewById(R.id.foodname);
		priceText = (TextView) findViewById(R.id.foodprice);
		addToCartText = (TextView) findViewById(R.id.add_toshop);

		detailItem = (WidgetListItem) findViewById(R.id.food_detail);
		commentItem = (WidgetListItem) findViewById(R.id.food_pingjia);
		sendTimeText = (TextView) findViewById(R.id.send_time);
		phoneText = (TextView) findViewById(R.id.phone);
		countEditor = (AddCutLayout) findViewById(R.id.count_add_cut);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_lay);

		noStockLayout = (RelativeLayout) findViewById(R.id.nostock_lay);
		noSelectionText = (TextView) findViewById(R.id.nosel_text);
		// 左边详情的提示标签
		detailItem.setLefeHintTxt("(建议在WIFI环境下查看)");

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// 获取屏幕宽度
		int width = metric.widthPixels;
		// Makes the product image square: its height equals the screen width, e.g. 1080 x 1080 on
		// a 1080 px screen.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, width);
		foodImage.setLayoutParams(lp);

		if (appContext.getSettings().isShareEnabled()) {
			header.setOkBtnListener(new HotFoodShareListener(this));
		} else {
			header.hidRightImg();
		}

		shopPicView.setOnClickListener(new HotFoodCartIconListener(this));

		if (appContext.getSettings().isDetailEnabled()) {
			detailItem.setVisibility(View.VISIBLE);
			detailItem.setOnClickListener(new HotFoodDetailListener(this));
		} else {
			detailItem.setVisibility(View.GONE);
		}

		if (appContext.getSettings().isCommentEnabled()) {
			commentItem.setVisibility(View.VISIBLE);
			commentItem.setOnClickListener(new HotFoodCommentListener(this));
		} else {
			commentItem.setVisibility(View.GONE);
		}

		addToCartText.setOnClickListener(new HotFoodAddCartListener(this));

		gotoBuyText.setOnClickListener(new HotFoodGotoBuyListener(this));

		header.setTitle(order.getName());
		sendTimeText.setText(appContext.getSettings().getSendTime());
		phoneText.setText(appContext.getSettings().getPhone());

		// Products with class id "2" show the name alone; every other class shows the name
		// followed by the size.
		if ("2".equals(order.getClsid())) {
			nameText.setText(order.getName());
		} else {
			nameText.setText(order.getName() + " " + order.getSize());
		}

		priceText.setText("￥" + order.getSaleprice());
		commentItem.setMiddleText(order.getScorenum());

		// 获取商品库存
		String productId = order.getId();
        ProductStockRequest productStockRequest=new ProductStockRequest(this);
        productStockRequest.init();
        productStockRequest.setListener(new HotFoodStockListener(this));
        // The stock result goes to HotFoodStockListener; the visibility choice below uses the
        // stock already carried in the order.
        productStockRequest.load(productId);

		// Integer.valueOf throws NumberFormatException if the stock string is empty or not
		// numeric.
		int stock = Integer.valueOf(order.getStock());

		// Three outcomes: open with stock shows the purchase bar; open with stock 0 or below hides
		// it and shows the sold-out notice; closed hides it and shows the closed notice, whatever
		// the stock.
		if (appContext.shopOpen) {// 商家开门才有可能卖商品
			if (stock <= 0) { // 无库存，不显示加入购物车区域，显示无货提示
				bottomLayout.setVisibility(View.GONE);
				noStockLayout.setVisibility(View.VISIBLE);
				noSelectionText.setText("产品已售罄");
			} else {
				bottomLayout.setVisibility(View.VISIBLE);
				noStockLayout.setVisibility(View.GONE);
			}
			
		} else {// 商家休业，不显示加入购物车区域，显示暂停营业
			bottomLayout.setVisibility(View.GONE);
			noStockLayout.setVisibility(View.VISIBLE);
			noSelectionText.setText("暂停营业");
		}

		 // HotFoodPicLoadCallback is handed the result of loading the detail picture into the
		 // square image.
		 bitmapUtils.display(foodImage, order.getDetailPicUrl(),
				 new HotFoodPicLoadCallback(this));
	}

    private BitmapUtils bitmapUtils;
	// 商品图片的Bitmap
	Bitmap cachedBitmap;

	/**
	 * 刷新购物车数量
	 */
	final void refreshCartCount() {
		// The count text is set in both branches, so the badge is already correct when it becomes
		// visible again.
		if (appContext.getShopCount() == 0) {
			cartCountLayout.setVisibility(View.GONE);
			cartCountText.setText("" + appContext.getShopCount());

		} else {
			cartCountLayout.setVisibility(View.VISIBLE);
			cartCountText.setText("" + appContext.getShopCount());
		}
	}

	/**
	 * 加购物车的飞行动画，沿二次曲线移动并缩小
	 */
	static void startFlyAnimation(HotFoodBuyActivity activity, HotFoodFlyItem item) {
		// The curve is sampled once per pixel of the icon's x. With shopIconX 4, the fractions are
		// 0.25, 0.5, 0.75 and 1.0 and translationX is 1, 2, 3 and 4. This needs shopIconX above 0.
		if (activity.translationXAnimator == null) {
			Keyframe[] keyframes = new Keyframe[activity.shopIconX];
			float step = 1.0F / activity.shopIconX;
			float fraction = step;
			for (int i = 0; i < activity.shopIconX; i++) {
				keyframes[i] = Keyframe.ofFloat(fraction, i + 1);
				fraction += step;
			}
			activity.translationXAnimator = PropertyValuesHolder.ofKeyframe("translationX", keyframes);
			float fractionY = step;
			for (int i = 0; i < activity.shopIconX; i++) {
				float x = i + 1;
				float squareTerm = activity.parabolaA * x * x;
				// Screen y grows downward, so the parabola value is negated to make the item rise
				// and then fall toward the icon.
				keyframes[i] = Keyframe.ofFloat(fractionY,
						-(x * activity.parabolaB + squareTerm + activity.parabolaC));
				fractionY += step;
			}
			activity.translationYAnimator = PropertyValuesHolder.ofKeyframe("translationY", keyframes);
		}
		ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(item.view,
				activity.translationYAnimator, activity.translationXAnimator);
		// The bounce interpolator warps time across the whole keyframe path, so the item jolts as
		// it arrives.
		moveAnimator.setInterpolator(new BounceInterpolator());
		moveAnimator.setDuration(1600L);
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(item.view, "scaleX", 1.0F, 0.2F);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(item.view, "scaleY", 1.0F, 0.2F);
		scaleXAnimator.setDuration(1000L);
		scaleYAnimator.setDuration(1000L);
		// All four animators start together; the scale-down to 0.2 (1000 ms) and pivot move (300
		// ms) finish before the 1600 ms flight. HotFoodAnimListener gets the set's events together
		// with the item.
		ObjectAnimator pivotAnimator = ObjectAnimator.ofFloat(item.view, "pivotY", 180.0F);
		pivotAnimator.setDuration(300L);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(scaleXAnimator, scaleYAnimator, pivotAnimator, moveAnimator);
		animatorSet.addListener(new HotFoodAnimListener(activity, item));
		animatorSet.start();
	}

	/**
	 * 分享
	 */
	static void share(HotFoodBuyActivity activity) {
		// Share text is the product name and the share image is the order's image field; the links
		// and comment are fixed.
		ShareHelper shareHelper = new ShareHelper();
		shareHelper.init();
		shareHelper.setNotificationTitle(activity.getString(R.string.app_name));
		shareHelper.setTitle(activity.getString(R.string.share));
		shareHelper.setTitleUrl("http://download.example/apphtml/alldownload.html");
		shareHelper.setText(activity.order.getName());
		shareHelper.setTheme(OnekeyShareTheme.CLASSIC);
		shareHelper.setImageUrl(activity.order.getImages());
		shareHelper.setUrl("http://download.example/apphtml/alldownload.html");
		shareHelper.setComment("强烈推荐");
		shareHelper.setSite(activity.getString(R.string.app_name));
		shareHelper.setSiteUrl("http://download.example/apphtml/alldownload.html");
		shareHelper.show(activity);
	}

	/**
	 * 在DecorView上添加一个全屏透明布局，用于放置动画的View
	 */
	static ViewGroup createAnimLayout(HotFoodBuyActivity activity) {
		// Each call adds a new transparent full-screen layer on top of the decor view, above the
		// activity's own content, so a flying view can cross the whole window.
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		RelativeLayout animLayout = new RelativeLayout(activity);
		animLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Integer.MAX_VALUE is used as this layer's fixed id.
		animLayout.setId(Integer.MAX_VALUE);
		animLayout.setBackgroundResource(android.R.color.transparent);
		decorView.addView(animLayout);
		return animLayout;
	}

	/**
	 * 计算经过起点、中间点和购物车图标三点的二次曲线系数
	 */
	static void computeParabola(HotFoodBuyActivity activity) {
		// Fits y = a·x² + b·x + c through (0,0), (iconX/2, screenHeight/3) and (iconX, 0); the
		// icon's window y is discarded so the curve ends at its start height. Example: iconX 600
		// and height 1800 give the points (0,0), (300,600) and (600,0), so b = 4, a = -1/150 and c
		// = 0, which peaks at 600 when x is 300.
		int[] startPoint = { 0, 0 };
		int[] endPoint = new int[2];
		// Reads the icon's position in the window, so the icon must already be laid out.
		activity.shopPicView.getLocationInWindow(endPoint);
		activity.shopIconX = endPoint[0];
		endPoint[1] = 0;
		int[][] points = { startPoint, { endPoint[0] / 2, activity.screenHeight / 3 }, endPoint };
		float x1 = points[0][0];
		float y1 = points[0][1];
		float x2 = points[1][0];
		float y2 = points[1][1];
		float x3 = points[2][0];
		// An icon x of 0 makes the middle point also 0, so both denominators become 0 and the
		// float coefficients become NaN or infinite.
		activity.parabolaB = ((y1 - points[2][1]) * (x1 * x1 - x2 * x2) - (y1 - y2) * (x1 * x1 - x3 * x3))
				/ ((x1 - x3) * (x1 * x1 - x2 * x2) - (x1 * x1 - x3 * x3) * (x1 - x2));
		activity.parabolaA = (y1 - y2 - activity.parabolaB * (x1 - x2)) / (x1 * x1 - x2 * x2);
		activity.parabolaC = y1 - x1 * x1 * activity.parabolaA - x1 * activity.parabolaB;
	}

    @Override
	protected void onResume() {
		super.onResume();
		appContext.setCurrentShopId(appContext.getCurrentShopId());
		// Refreshes the badge each time the screen returns, so cart changes made on other screens
		// are shown.
		refreshCartCount();
	}
}
