/*
 * Asks for confirmation through ToastUtil's dialog before clearing the cart.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * "清空": empty the cart after a confirmation.
 */
final class ClearCartClickListener implements View.OnClickListener, ToastUtil.DialogListener {
	final GouWuCheActivity activity;

	ClearCartClickListener(GouWuCheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The listener is registered through a static call before the dialog is shown, so the
		// confirm goes to this object.
		ToastUtil.setDialogListener(this);
		ToastUtil.showDialog(activity, "确定清空购物车？");
	}

	@Override
	public void onConfirm() {
		activity.appContext.clearCart();
		// The selection is emptied with the cart so it keeps no items that are gone.
		activity.selectedItems.clear();
		activity.refreshCart();
	}
}
