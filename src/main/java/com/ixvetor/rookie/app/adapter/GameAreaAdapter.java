/*
 * Reuses GameServerAdapter's rows and changes only the label: each item is cast to GameAreaEntity
 * and shown by its name.
 */
package com.ixvetor.rookie.app.adapter;

import android.content.Context;

import com.ixvetor.rookie.app.bean.GameAreaEntity;

import java.util.List;

/**
 * 游戏区列表: one area name per row.
 */
public final class GameAreaAdapter extends GameServerAdapter {

	public GameAreaAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	String label(Object item) {
		return ((GameAreaEntity) item).getName();
	}
}
