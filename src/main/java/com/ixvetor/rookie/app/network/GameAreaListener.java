/*
 * Receives the parsed game areas once the area request succeeds.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.GameAreaEntity;

import java.util.List;

public interface GameAreaListener {
	void onResult(List<GameAreaEntity> list);
}
