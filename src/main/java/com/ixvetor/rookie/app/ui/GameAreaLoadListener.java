/*
 * Callback of the game-area request: the list is stored on the activity, where the area tap
 * handler and the commit check later read it, before the dialog is shown.
 */
package com.ixvetor.rookie.app.ui;

import com.ixvetor.rookie.app.bean.GameAreaEntity;
import com.ixvetor.rookie.app.network.GameAreaListener;

import java.util.List;

/**
 * The game's areas loaded: kept for later and the area form shown.
 */
final class GameAreaLoadListener implements GameAreaListener {
	final JifenDuihuanWuDetailActivity activity;

	GameAreaLoadListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(List<GameAreaEntity> list) {
		activity.areaList = list;
		activity.showGameAreaDialog(list);
	}
}
