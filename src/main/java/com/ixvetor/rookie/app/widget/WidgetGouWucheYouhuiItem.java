/*
 * Card for one combo group in the cart: a title, one WidgetGouWucheYouhuiItemPart per item, and an
 * add button that moves the chosen counts into the cart. initData rebuilds the list and gives
 * every part the same limit rule, which compares its count and the count already in the cart
 * against the group's max_num. The add button reads each part's count and order entity, adds the
 * non-zero ones through AppContext, then updates the cart and refreshes the activity. setActivity
 * has to be called before initData and before the add button is used, because both pass on or call
 * the activity.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.CompoundEntity;
import com.ixvetor.rookie.app.bean.CompoundItem;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.ui.GouWuCheActivity;
import com.ixvetor.takeout.R;

import java.util.List;

public class WidgetGouWucheYouhuiItem extends RelativeLayout {

	private TextView title;
	LinearLayout info_lay;
	private Button add_btn;
	private CompoundEntity info;
	AppContext appContext;

	private Context context;

	public void setTitle(String str) {
		title.setText(str);
	}

	public void initData(CompoundEntity info) {
		title.setText(info.getName());
		// Removing the old parts first lets initData run again with new data without duplicating
		// rows.
		info_lay.removeAllViews();
		List<CompoundItem> compoundList = info.getCompoundList();
		/**
		 * 当前配餐包含的数量与最大数量进行比较
		 */
		int currentCount = appContext.getCompoundCount(info);
		// max_num is a string; a non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		int maxnum = Integer.valueOf(info.getMax_num());
		// The cart count is read once above, so these limit checks use that snapshot until
		// initData runs again.
		for (int i = 0; i < compoundList.size(); i++) {
			WidgetGouWucheYouhuiItemPart part = new WidgetGouWucheYouhuiItemPart(
					context);
			part.setActivity(activity);
			part.setMaxCount(maxnum);
			part.setAddCutListener(new AddCutOnClickListener() {
				@Override
				public void visibleCutBtn(WidgetGouWucheYouhuiItemPart itemPart,
						int count) {
					// The add button shows only while this part's count, and the cart count plus
					// it, are both below the maximum. Example: max 3 with 1 in the cart; count 1
					// gives 2 < 3, so add shows; count 2 gives 3, so add hides.
					if (count < maxnum
							&& (currentCount + count) < maxnum) {
						itemPart.showAddBtn();
					} else {
						itemPart.hiddenAddBtn();
					}
					// The cut button shows only for a positive count.
					if (count > 0) {
						itemPart.showCutBtn();
					} else {
						itemPart.hiddenCutBtn();
					}
				}
			});
			part.setCutAddClickListener();
			part.initData(compoundList.get(i));
			info_lay.addView(part);
		}
	}

	public WidgetGouWucheYouhuiItem(Context context) {
		super(context);
		intiUi(context, null);
	}

	public WidgetGouWucheYouhuiItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context, attrs);
	}

	public WidgetGouWucheYouhuiItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		intiUi(context, attrs);
	}

	public void setActivity(GouWuCheActivity activity) {
		this.activity = activity;
	}

	/**
	 * Used by initData and by the add button; null until setActivity runs.
	 */
	GouWuCheActivity activity;

	private void intiUi(Context context, AttributeSet attrs) {
		this.context = context;
		appContext = (AppContext) context.getApplicationContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_gouwuche_selcompand_item, this);
		// 初始化控件
		title = (TextView) findViewById(R.id.title);
		info_lay = (LinearLayout) findViewById(R.id.info_lay);
		add_btn = (Button) findViewById(R.id.add_btn);
		add_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断是否需要添加到常规列表
				boolean nothingChosen = true;
				// Each child is cast to the part type, which holds because initData adds only
				// parts to info_lay.
				for (int i = 0; i < info_lay.getChildCount(); i++) {
					WidgetGouWucheYouhuiItemPart view = (WidgetGouWucheYouhuiItemPart) info_lay
							.getChildAt(i);
					int count = view.getDingdanCount();
					OrderEntity entity = view.getDingdanInfo();
					// Parts with a zero count are skipped; every other part adds its count for its
					// entity.
					if (count != 0) {
						appContext.addOrder(entity, count);
						nothingChosen = false;
					}
				}
				// The toast is only a notice; the cart update and refresh below still run.
				if (nothingChosen) {
					// 提醒用户购买数量为0
					ToastUtil.show(context, "请选择配餐数量噢", 3000);
				}
				// The cart is updated in AppContext before the activity is asked to refresh.
				appContext.updateCart();
				activity.refreshCart();
			}
		});
	}

}
