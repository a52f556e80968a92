/*
 * A base for fragment activities: onCreate caches the application context as AppContext for
 * subclasses, and the class holds two four-entry arrays of page keys and page titles.
 */
package com.ixvetor.rookie.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixvetor.rookie.app.AppContext;

public class BaseActivity extends FragmentActivity {

	protected static final String[] pageNames = { "youhuipage", "yulanpage",
			"shoppage", "mypage" };

	public static final String[] pageTitles = { "示例点餐", "全部分类",
			"购物车", "我的" };

	protected AppContext appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast needs AppContext to be the application class, and subclasses can use appContext
		// only after calling super.onCreate.
		appContext=(AppContext)getApplicationContext();
	}

}
