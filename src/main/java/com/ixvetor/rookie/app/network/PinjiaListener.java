/*
 * Receives the score summary and raw review data parsed by PinjiaCallback.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.PinjiaNeirongEntity;

public interface PinjiaListener {
	void onResult(PinjiaNeirongEntity pinjiaNeirongEntity);
}
