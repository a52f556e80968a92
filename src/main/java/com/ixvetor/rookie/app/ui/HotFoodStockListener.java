/*
 * Takes a fresh stock count and writes it into the order as a string, then, only while the shop is
 * open, switches the bottom area between the buy bar and the sold-out bar.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;
import android.widget.TextView;

import com.ixvetor.rookie.app.network.ProductStockListener;
import com.ixvetor.takeout.R;

/**
 * The fresh stock: sold out hides the buy bar; otherwise the count is capped by the stock.
 */
final class HotFoodStockListener implements ProductStockListener {
	final HotFoodBuyActivity activity;

	HotFoodStockListener(HotFoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStock(int stock) {
		// The stock is saved even when the shop is closed, so the order stays current though the
		// bars are left alone.
		activity.order.setStock(stock + "");
		if (!activity.appContext.shopOpen) {
			return;
		}
		// Zero or a negative count counts as sold out; for example a stock of 3 shows the buy bar
		// and caps the count editor at 3.
		if (stock <= 0) {
			activity.findViewById(R.id.bottom_lay).setVisibility(View.GONE);
			activity.findViewById(R.id.nostock_lay).setVisibility(View.VISIBLE);
			((TextView) activity.findViewById(R.id.nosel_text)).setText("产品已售罄");
		} else {
			activity.findViewById(R.id.bottom_lay).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.nostock_lay).setVisibility(View.GONE);
			activity.countEditor.setMaxCount(stock);
		}
	}
}
