/*
 * Shows the cart tab as one summary line, the item count and total read from AppContext, plus a
 * button that opens the full cart screen. The line is rebuilt on every resume and every time the
 * tab is shown again.
 */
package com.ixvetor.rookie.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.ui.GouWuCheActivity;
import com.ixvetor.takeout.R;

/**
 * 购物车 tab: the cart's count and total, and the way to the cart screen.
 */
public class OrderFragment extends Fragment implements View.OnClickListener {
	private AppContext appContext;
	private TextView summary;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		appContext = (AppContext) getActivity().getApplicationContext();
		View view = inflater.inflate(R.layout.fragment_order, container, false);
		summary = (TextView) view.findViewById(R.id.tv_cart_summary);
		view.findViewById(R.id.btn_go_cart).setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Items can be added on other screens, so the summary is rebuilt whenever the tab comes
		// back into view.
		showCart();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			showCart();
		}
	}

	private void showCart() {
		// The text view is null until onCreateView has run.
		if (summary == null) {
			return;
		}
		int count = appContext.getShopCount();
		if (count == 0) {
			summary.setText("购物车是空的");
		} else {
			// Example: 3 items with a total of 45 gives "共3份, 合计￥45"; both values come from
			// AppContext.
			summary.setText("共" + count + "份, 合计￥" + appContext.getCartTotal());
		}
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(getActivity(), GouWuCheActivity.class));
	}
}
