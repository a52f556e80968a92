/*
 * Receives the parsed pay-type discount list after it has been saved on the AppContext.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.PayTypeYouHuiEntity;

import java.util.List;

public interface PayTypeYouHuiListener {
	void onResult(List<PayTypeYouHuiEntity> list);
}
