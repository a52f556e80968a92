/*
 * Launch screen. It requests the welcome data through ServerConfigLoader, with replies going to
 * SplashConfigCallback. It then shows one of two views. If the installed version is newer than the
 * one saved in the "guide" preferences, it shows a three-page guide pager. Otherwise it shows a
 * welcome image and posts SplashGoSecond after 1.5 seconds. The image comes from welcomepic.jpg in
 * the app directory when external storage is mounted and the file exists; otherwise it is a bitmap
 * sampled to the screen size. Page changes go to GuidePageChangeListener, and the activity
 * registers itself with ActivityHelper.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.adapter.GuidePagerAdapter;
import com.ixvetor.rookie.app.network.ServerConfigLoader;
import com.ixvetor.rookie.app.util.AppUtils;
import com.ixvetor.rookie.app.util.BitmapUtils;
import com.ixvetor.rookie.app.util.DisplayUtils;
import com.ixvetor.rookie.app.util.StorageUtils;
import com.ixvetor.takeout.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
	private ViewPager guidePager;
	private ImageView welcomeImage;
	private SharedPreferences prefs;
	// 当前版本名
	private String currentVersion;
	
	int pageIndex = 0;
	
	int screenWidth;
	int screenHeight;
	
	LinearLayout dotsLayout;
	
	AppContext appContext;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
		
		appContext = (AppContext)getApplicationContext();  
		
		welcomeImage = (ImageView) findViewById(R.id.img);
        guidePager = (ViewPager) findViewById(R.id.viewPager);
        dotsLayout = (LinearLayout) findViewById(R.id.viewpager_dot);
        
    	DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		// The status bar is subtracted so that the aspect ratio used to pick guide images, and the
		// bitmap sampling size, reflect the usable area.
		screenHeight = metric.heightPixels - DisplayUtils.getStatusBarHeight(this);
		
		ServerConfigLoader configLoader = new ServerConfigLoader(this);
		configLoader.setListener(new SplashConfigCallback(this));
		configLoader.requestWelcome();
        
        prefs = getSharedPreferences("guide", MODE_PRIVATE);

        // 取得版本号
        String versionName = prefs.getString("versionName", "1.00");
        // When no version is stored, the default "1.00" is used, so any installed version that
        // compares above it sees the guide.
        currentVersion = AppUtils.getVersionName(this);
        // The new version is saved right after the guide is built, so the guide appears once per
        // newer version. No delayed SplashGoSecond is posted on this path.
        if (AppUtils.compareVersion(currentVersion, versionName) > 0) { // 新版本
            welcomeImage.setVisibility(View.GONE);
            guidePager.setVisibility(View.VISIBLE);
            setupGuidePages();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("versionName", currentVersion);
            editor.commit();
        } else { // 当前版本
            guidePager.setVisibility(View.GONE);
            welcomeImage.setVisibility(View.VISIBLE);

            // The app directory is only checked when external storage is mounted; otherwise the
            // sampled fallback image is used.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File welcomepic = new File(StorageUtils.getAppDir(this)+"/welcomepic.jpg");
                if(welcomepic.exists()) {
                	FileInputStream is = null;
                	try {
                        is = new FileInputStream(welcomepic);
                        // The buffer is sized from available() and decoded as one image. Any
                        // exception leaves the welcome image without a background, and the finally
                        // block closes the stream either way.
                        byte[] buffer = new byte[is.available()];
                        is.read(buffer);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                        welcomeImage.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    } catch (Exception e) {

                    } finally {
                        if(is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                	
                } else {
                    // Used when no downloaded welcome picture exists; the bitmap is sampled toward
                    // the usable screen width and height.
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getResources(), screenWidth, screenHeight);
                	welcomeImage.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            } else {
            	Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getResources(), screenWidth, screenHeight);
            	welcomeImage.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
            
            Handler handler = new Handler();
            // Posted on the main thread's handler; it runs SplashGoSecond 1500 ms later unless the
            // process ends first.
            handler.postDelayed(new SplashGoSecond(this), 1500);
        }

        // init is called before add, the same order the other activities here use.
        ActivityHelper.init();
        ActivityHelper.add(this);
	}

	/**
	 * 设置引导页面
	 */
	private void setupGuidePages() {
		List<View> dataItems = new ArrayList<>();
		LayoutInflater	inflater = LayoutInflater.from(this);
		
		final View v1 = inflater.inflate(R.layout.item_guide_pager, null);
		final View v2 = inflater.inflate(R.layout.item_guide_pager, null);
		final View v3 = inflater.inflate(R.layout.item_guide_pager, null);
		// A ratio above 0.7 picks the 640 set. For example, 768x1024 with a 50 px status bar gives
		// 768/974 ≈ 0.79, so the 640 set. A 480x800 screen with a 38 px bar gives 480/762 ≈ 0.63,
		// so the 1280 set.
		if((double) screenWidth/screenHeight > .7) {
			v1.setBackgroundResource(R.drawable.guidepage640_01);
			v2.setBackgroundResource(R.drawable.guidepage640_02);
			v3.setBackgroundResource(R.drawable.guidepage640_03);
		} else {
			v1.setBackgroundResource(R.drawable.guidepage1280_01);
			v2.setBackgroundResource(R.drawable.guidepage1280_02);
			v3.setBackgroundResource(R.drawable.guidepage1280_03);
		}
		
		// Only the third page shows the enter button; the first two have no way out except
		// swiping.
		TextView enterButton = (TextView)v3.findViewById(R.id.inapp_btn);
		enterButton.setVisibility(View.VISIBLE);
		enterButton.setOnClickListener(new SplashSkipClick(this));
		
		dataItems.add(v1);
		dataItems.add(v2);
		dataItems.add(v3);
		
		// Adds one dot view per guide page, in page order.
		for (int i = 0; i < dataItems.size(); i++) {
			View view = inflater.inflate(R.layout.ad_bottom_item, null);
			dotsLayout.addView(view);
		}
		
		// Indexes 0–2 rely on there being exactly three pages; the first dot starts focused to
		// match the first page.
		dotsLayout.getChildAt(0).findViewById(R.id.ad_item_v).setBackgroundResource(R.drawable.guidedot_focused);
		dotsLayout.getChildAt(1).findViewById(R.id.ad_item_v).setBackgroundResource(R.drawable.guidedot_normal);
		dotsLayout.getChildAt(2).findViewById(R.id.ad_item_v).setBackgroundResource(R.drawable.guidedot_normal);
		
		GuidePagerAdapter mAdapter = new GuidePagerAdapter(dataItems);
		guidePager.setAdapter(mAdapter);
		guidePager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
}
