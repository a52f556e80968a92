/*
 * Main screen: it hosts HomeFragment, the bottom tab bar and the header, and drives one-shot
 * location. onCreate registers push and statistics, checks for updates, logs in again from saved
 * credentials, registers a connectivity receiver and closes the splash after a second. Each
 * onResume either starts a location request, when AppContext.needLocate is set, or reloads nearby
 * shops after a position change. It then restores the tab and logs in again. A location result
 * stores the position, reloads HomeFragment, destroys the location manager and queries the nearest
 * shop; a failure jumps to position selection. Pressing back twice within two seconds exits.
 */
package com.ixvetor.rookie.app.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.bean.MainTabState;
import com.ixvetor.rookie.app.bean.PositionEntity;
import com.ixvetor.rookie.app.util.ActivityJumper;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.rookie.app.network.ApiRequest;
import com.ixvetor.rookie.app.network.LoginRequest;
import com.ixvetor.rookie.app.network.VersionCheckRequest;
import com.ixvetor.rookie.app.ui.fragment.HomeFragment;
import com.ixvetor.rookie.app.widget.WidgetBottomLay;
import com.ixvetor.rookie.app.widget.WidgetMainHeader;
import com.ixvetor.takeout.R;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

/**
 * 主框架
 */
public class SecondActivity extends BaseActivity implements AMapLocationListener {

	/**
	 * Only index 0 is ever filled in this class, with HomeFragment; resume and location code cast
	 * it straight to HomeFragment.
	 */
	Fragment[] fragments = new Fragment[pageNames.length];
	/**
	 * Static and public so other classes can change tabs or the cart badge without a reference to
	 * this activity.
	 */
	public static WidgetBottomLay bottomLay;
	WidgetMainHeader mainHeader; 
	/**
	 * Time of the last back press that showed the exit toast; 0 means the first press always shows
	 * it.
	 */
	private long lastBackPressTime = 0;

	/**
	 * Created when a location is needed and destroyed after the first fix or in onDestroy; null
	 * means no request is active.
	 */
	private LocationManagerProxy locationManager;
	private AMapLocation location;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		
		XGPushManager.registerPush(this, new SecondPushCallback(this));

		// 腾讯统计
		StatConfig.c();
		StatConfig.p();
		// Statistics are reported when the app starts, not as each event happens.
		StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);


		VersionCheckRequest versionCheckRequest=new VersionCheckRequest(this);
		versionCheckRequest.setListener(new UpdateOfferListener(this));
		versionCheckRequest.send();


		mainHeader=(WidgetMainHeader)findViewById(R.id.header);

		bottomLay = (WidgetBottomLay) findViewById(R.id.my_bottom_lay);

		bottomLay.setTabChangeListener(new TabChangeHandler(this));

		mainHeader.setTitleClickListener(new OpenSelPositionClick(this));

		fragments[0] = new HomeFragment();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.fragment_lay, fragments[0]);

		transaction.commit();

		SharedPreferences pref=getSharedPreferences("loginUse", MODE_PRIVATE);
		String name=pref.getString("userName", "");
		String pwd=pref.getString("userPwd", "");
		// Auto-login needs both a saved name and a saved password; if either is empty, the user
		// starts logged out.
		if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(pwd)){
			login(name, pwd);
		}

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
		// The receiver field is set at construction, so it is non-null here; onDestroy unregisters
		// it, and each registration must have that matching call.
		registerReceiver(connectivityReceiver, intentFilter);

		// Exposes this activity through MainTabState so tab code elsewhere can reach it.
		MainTabState.activity=this;

		ActivityHelper.init();
		ActivityHelper.add(this);

		Handler handler = new Handler();
		// 一秒后执行
		handler.postDelayed(new CloseSplashTask(this), 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The flag is true only between onDestroy and the next onPause, which sets it back to
		// false.
		appContext.isExiting=true;
		unregisterReceiver(connectivityReceiver);
		if(locationManager!=null){ 
			// Stops location updates if the activity ends before the first fix arrives.
			locationManager.removeUpdates(this);  
			locationManager.destroy();  
		}  
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long now = System.currentTimeMillis();
			// For example, with the last press at 10000 ms, a press at 13000 (gap 3000) shows the
			// toast again, but one at 11500 (gap 1500) exits.
			if (now - lastBackPressTime > 2000)// 距离上次按返回键大于两秒
			{
				Toast.makeText(SecondActivity.this, "再按一次返回键退出快送到家", Toast.LENGTH_SHORT).show();
				lastBackPressTime = now;
				// Returning true consumes the key, so the first press does not close the activity.
				return true;
			} else // 两次时间差小于两秒，退出程序
			{
				finish();
				// Ends the whole process, not just this activity.
				System.exit(0);
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();

		//定位
		if(appContext.needLocate){ 
			//正在定位
			((HomeFragment)fragments[0]).showLocating();

			// The update request below uses this activity as the callback, so results arrive in
			// onLocationChanged(AMapLocation).
			appContext.isFirstLocate=false; 
			// The manager is reused if one already exists, so a second resume before a fix does
			// not create another.
			if(locationManager==null){
				locationManager = LocationManagerProxy.getInstance(this);
				locationManager.setGpsEnable(true); 
			}

			locationManager.requestLocationData("lbs", -1, 15f, this); 
		}else if(appContext.positionChanged){
			//重新获取位置
			loadNearbyShops(appContext.getPosition().getLongitude() + "", appContext.getPosition().getLatitude() + "");
		}
		// Only tabs 0, 1 and 3 are restored; any other value leaves the bar on its current tab.
		if(MainTabState.tab==0){
			bottomLay.setCurrentTab(0);
		}else if(MainTabState.tab==1){
			bottomLay.setCurrentTab(1);
		}else if(MainTabState.tab==3){
			bottomLay.setCurrentTab(3);	  
		}
		appContext.setCurrentCity(appContext.getCurrentCity());	

		if(appContext.isLogin()){
			// The login is sent again on every resume while logged in, which refreshes the session
			// data.
			login(appContext.getLoginName(), appContext.loginPwd);
		}

		bottomLay.setShopCount(appContext.getShopCount());
		// 腾讯统计
		StatService.onResume(this);


	}

	/**
	 * SecondFragmentRefresh handles the response; this method does not update any state itself.
	 */
	private void login(final String username,final String userpwd){
		LoginRequest loginRequest = new LoginRequest(this);
		loginRequest.setListener(new SecondFragmentRefresh(this));
		loginRequest.login(username, userpwd);
	}

	/* 获取最近门店信息 */
	private void loadNearbyShops(final String longtitude, final String latitude) {		
		ApiRequest request = new ApiRequest(this);
		request.setShowLoading(false);
		request.setErrorPrefix("获取最近门店接口");
		request.setListener(new ShopInfoCallback(this));			
		// Keys and values are parallel arrays: "lon" pairs with the longitude and "lat" with the
		// latitude, both as strings.
		request.send("get_kitchen_from_coordinate", new String[]{"lon", "lat"}, new String[]{longtitude, latitude});	
	}

	/**
	 * Initialized as a field, before onCreate runs, so it is ready for registerReceiver.
	 */
	private BroadcastReceiver connectivityReceiver = new SecondBroadcastReceiver(this);

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	/**
	 * Plain platform fixes are ignored; only the AMapLocation overload below does any work.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// The && checks for null first, so getAMapException runs only on a non-null result.
		if(aMapLocation!=null&&aMapLocation.getAMapException().getErrorCode() == 0){
			this.location=aMapLocation;
			PositionEntity entity=new PositionEntity();
			entity.setCity(aMapLocation.getCity());
			entity.setLatitude(aMapLocation.getLatitude());
			entity.setLongitude(aMapLocation.getLongitude());
			String tittle = "";
			Bundle bundle = aMapLocation.getExtras();
			if(bundle!=null){
				// The address text comes from the "desc" extra; with no extras the title and
				// address stay empty.
				tittle=bundle.getString("desc", "");
			}
			// Spaces are removed from the address, so "A B" becomes "AB" in both the stored
			// position and the header title.
			entity.setAddress(tittle.replace(" ",""));

			mainHeader.setTitle(tittle.replace(" ",""));
			appContext.setPosition(entity);
			//  查询数据
			((HomeFragment)fragments[0]).reloadData();
			//  销毁 定位任务  
			if(locationManager != null) {
				locationManager.removeUpdates(this);
				locationManager.destroy();
			}
			// Cleared after destroy so the next onResume creates a new manager when location is
			// needed again.
			locationManager = null;
			// Cleared so later resumes do not locate again; a new position reaches shops through
			// positionChanged instead.
			appContext.needLocate=false;	 
			//  获取 最近的店家
			loadNearbyShops(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "");
		}else{
			ToastUtil.show(this,"定位失败",2000);
			// Also cleared on failure, so returning from SelPositionActivity does not retry
			// location right away.
			appContext.needLocate = false;
			// 定位失败后跳转到选择位置界面
			ActivityJumper.start(this,SelPositionActivity.class);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored Intent, so later getIntent calls return the newest one rather than
		// the one that created the activity.
		setIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 腾讯统计
		StatService.onPause(this); 
		// Reset on every pause, which undoes the true set in onDestroy if the instance is paused
		// again.
		appContext.isExiting=false;
	}
}
