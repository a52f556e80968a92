/*
 * Receives the parsed middle block entries from AdvertNewsCallback after a successful load.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.MidTypeInfo;

import java.util.List;

public interface AdvertNewsListener {
	void onResult(List<MidTypeInfo> result);
}
