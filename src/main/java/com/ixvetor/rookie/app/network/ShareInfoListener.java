/*
 * Receives the share title, link, text and image from the server.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.AppShareEntity;

public interface ShareInfoListener {
	void onShareInfo(AppShareEntity entity);
}
