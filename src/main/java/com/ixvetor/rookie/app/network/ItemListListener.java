/*
 * Receives the parsed combo groups after a successful get_compound load.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.CompoundEntity;

import java.util.List;

public interface ItemListListener {
	void onResult(List<CompoundEntity> list);
}
