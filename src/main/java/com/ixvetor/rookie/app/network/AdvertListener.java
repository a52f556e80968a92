/*
 * Receives the parsed advert list, only after a "200" response parses fully.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.AdvEntity;

import java.util.List;

public interface AdvertListener {
	void onAdvertsLoaded(List<AdvEntity> list);
}
