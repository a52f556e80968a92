package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.CategoryItem;

import java.util.List;

/**
 * Receives the preview menu outcome. PreviewMenuCallback decides which cases become onEmpty and
 * which become onFailed.
 */
public interface PreviewMenuListener {
	void onSuccess(List<CategoryItem> list);

	void onEmpty();

	void onFailed();
}
