/*
 * Reacts to a tap in the game-area list dialog of the exchange-detail screen: the tapped entry
 * becomes the activity's chosen area, and the form is updated to match it.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixvetor.rookie.app.bean.GameAreaEntity;

import java.util.List;

/**
 * An area chosen: shown in the form, the server cleared and its list rebuilt for the new area.
 */
final class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final JifenDuihuanWuDetailActivity activity;
	/**
	 * The areas in the order the dialog lists them, so a tapped position indexes straight into it.
	 */
	final List list;

	AreaItemClickListener(JifenDuihuanWuDetailActivity activity, List list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.gameArea = (GameAreaEntity) list.get(position);
		activity.gameAreaVal.setText(activity.gameArea.getName());
		// A server picked for the previous area no longer fits, so its field is emptied before the
		// server dialog is cleared.
		activity.gameFuVal.setText("");
		JifenDuihuanWuDetailActivity.clearServerDialog(activity);
		activity.areaListDialog.dismiss();
	}
}
