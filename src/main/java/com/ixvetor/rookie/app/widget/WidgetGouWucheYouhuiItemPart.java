/*
 * Shows one choice within a combo group, with its name, price and a count moved by its own add and
 * cut buttons. The count is capped at maxCount and floored at 0. Expected order: create it, set
 * the listener and maximum, call setCutAddClickListener to wire the buttons, then initData to bind
 * a CompoundItem and reset the count to 0. Each count change is reported to AddCutOnClickListener,
 * so the owner can toggle visibility through the show and hidden methods. getDingdanInfo turns the
 * bound item into an OrderEntity.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.CompoundItem;
import com.ixvetor.rookie.app.bean.OrderEntity;
import com.ixvetor.rookie.app.ui.GouWuCheActivity;
import com.ixvetor.takeout.R;

/**
 * One choice of a combo group: name, price and its own cut/count/add.
 */
public class WidgetGouWucheYouhuiItemPart extends RelativeLayout {

	private TextView name;
	private TextView price;
	private TextView countText;
	private View addBtn;
	private View cutBtn;
	/**
	 * Starts at 0 and is reset to 0 by initData.
	 */
	private int count;
	/**
	 * Defaults to 0, so add taps do nothing until setMaxCount is called.
	 */
	private int maxCount;
	private CompoundItem item;
	private AddCutOnClickListener listener;
	GouWuCheActivity activity;

	public WidgetGouWucheYouhuiItemPart(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.widget_gouwuche_selcompand_part, this);
		name = (TextView) findViewById(R.id.name);
		price = (TextView) findViewById(R.id.price);
		countText = (TextView) findViewById(R.id.count);
		addBtn = findViewById(R.id.add_btn);
		cutBtn = findViewById(R.id.cut_btn);
	}

	public void setActivity(GouWuCheActivity activity) {
		this.activity = activity;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public void setAddCutListener(AddCutOnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Buttons do nothing until this is called. Example: with maxCount 2, add taps go 0 to 1 to 2
	 * and a third is ignored; cut stops at 0.
	 */
	public void setCutAddClickListener() {
		addBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (count < maxCount) {
					setDingdanCount(count + 1);
				}
			}
		});
		cutBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (count > 0) {
					setDingdanCount(count - 1);
				}
			}
		});
	}

	/**
	 * The only place the count changes. It updates the text and then always notifies the listener,
	 * with no change check.
	 */
	private void setDingdanCount(int count) {
		this.count = count;
		countText.setText("" + count);
		if (listener != null) {
			listener.visibleCutBtn(this, count);
		}
	}

	public void initData(CompoundItem item) {
		this.item = item;
		name.setText(item.getName());
		price.setText("￥" + item.getSaleprice());
		// The listener hears this reset too, so it must be set before initData to learn the
		// initial 0.
		setDingdanCount(0);
	}

	public int getDingdanCount() {
		return count;
	}

	/**
	 * Requires initData first, since item is read. The new entity copies id, name, size, sale
	 * price and images; the count is not included and must be read with getDingdanCount.
	 */
	public OrderEntity getDingdanInfo() {
		OrderEntity entity = new OrderEntity();
		entity.setId(item.getId());
		entity.setName(item.getName());
		entity.setSize(item.getSize());
		entity.setSaleprice(item.getSaleprice());
		entity.setImages(item.getImages());
		return entity;
	}

	public void showAddBtn() {
		addBtn.setVisibility(View.VISIBLE);
	}

	public void hiddenAddBtn() {
		// INVISIBLE rather than GONE keeps the button's space, so the neighbouring views do not
		// shift.
		addBtn.setVisibility(View.INVISIBLE);
	}

	public void showCutBtn() {
		// The count text is shown and hidden together with the cut button, so a 0 count can be
		// hidden entirely.
		cutBtn.setVisibility(View.VISIBLE);
		countText.setVisibility(View.VISIBLE);
	}

	public void hiddenCutBtn() {
		cutBtn.setVisibility(View.INVISIBLE);
		countText.setVisibility(View.INVISIBLE);
	}
}
