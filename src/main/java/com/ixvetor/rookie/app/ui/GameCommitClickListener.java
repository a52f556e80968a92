/*
 * Commit button of the game exchange form.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;
import android.widget.EditText;

import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Exchanges a game item for the account, area and server in the form.
 */
final class GameCommitClickListener implements View.OnClickListener {
	final JifenDuihuanWuDetailActivity activity;
	final EditText gameCountEdt;

	GameCommitClickListener(JifenDuihuanWuDetailActivity activity, EditText gameCountEdt) {
		this.activity = activity;
		this.gameCountEdt = gameCountEdt;
	}

	@Override
	public final void onClick(View v) {
		String account = gameCountEdt.getText().toString().trim();
		// The account is required in every case.
		if (account.length() == 0) {
			ToastUtil.show(activity, "请输入游戏账号", 2000);
			return;
		}
		String area = activity.gameAreaVal.getText().toString();
		String server = activity.gameFuVal.getText().toString();
		// Area and server are required only when the game has areas; e.g. with an empty areaList
		// the exchange goes through with both left blank.
		if (!activity.areaList.isEmpty() && (area.length() == 0 || server.length() == 0)) {
			ToastUtil.show(activity, "请选择游戏区和服务器", 2000);
			return;
		}
		// The phone is empty; the account, area text and server text are sent as shown in the
		// form.
		JifenDuihuanWuDetailActivity.exchange(activity, activity.recommendEntity.getId(), "", account, area, server);
	}
}
