/*
 * Login screen: it pre-fills the user name saved in the "loginUse" preferences, sends credentials
 * through LoginRequest with a progress indicator, and through saveLoginInfo can store the name and
 * an encrypted password. Registration and quick-login entries appear only when the app settings
 * enable them. Each creation turns auto-login off, reads whether the screen was opened from the
 * account tab, and registers the activity with ActivityHelper; pressing back sets the main tab
 * state to 4 before finishing.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.MainTabState;
import com.ixvetor.rookie.app.network.LoginRequest;
import com.ixvetor.rookie.app.util.PasswordUtil;
import com.ixvetor.takeout.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LoginActivity extends Activity {
	
    EditText userNameEdit;
    EditText passwordEdit;
    private TextView forgetPwdView;
    private TextView registView;
    private LinearLayout fasterLoginLay;
    
    private Button loginBtn;
    
    private CheckBox autoLoginBox;
    
    /**
     * Opened in onCreate; saveLoginInfo uses it, so it only works after creation.
     */
    SharedPreferences prefs;
	
	AppContext appContext;
	
	IWXAPI wxApi;
	
	/**
	 * Set from the "info" extra; false when the extra is absent.
	 */
	boolean fromAccountTab = false;

	/**
	 * enableProgress is called before the listener is set and the request is sent;
	 * LoginResultListener receives the reply.
	 */
	static void login(LoginActivity activity, String userName, String password) {
		LoginRequest request = new LoginRequest(activity);
		request.enableProgress();
		request.setListener(new LoginResultListener(activity));
		request.login(userName, password);
	}

	/**
	 * Stores the field contents as they are at call time, with the password passed through
	 * PasswordUtil.encrypt; commit writes synchronously and returns only after saving.
	 */
	static void saveLoginInfo(LoginActivity activity) {
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString("userName", activity.userNameEdit.getText().toString());
		editor.putString("userPwd", PasswordUtil.encrypt(activity.passwordEdit.getText().toString()));
		editor.commit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		appContext = (AppContext) getApplicationContext();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
		((TextView)findViewById(R.id.header_title)).setText("用户登录");
		
		findViewById(R.id.back_btn).setOnClickListener(new LoginBackListener(this));
		
		userNameEdit = (EditText)findViewById(R.id.user_name);
		passwordEdit = (EditText)findViewById(R.id.user_pwd);
		autoLoginBox = (CheckBox)findViewById(R.id.auto_login);
		
		forgetPwdView = (TextView)findViewById(R.id.forget_pwd);
        forgetPwdView.setOnClickListener(new ForgetPwdClickListener(this));
        
        registView = (TextView)findViewById(R.id.regist);
        
        // INVISIBLE keeps the register link's space in the layout, whereas the quick-login row
        // below uses GONE and gives up its space.
        if (appContext.getSettings().isRegistOpen()) {
			registView.setVisibility(View.VISIBLE);
			registView.setOnClickListener(new RegistClickListener(this));
		} else {
			registView.setVisibility(View.INVISIBLE);
		}
        
        loginBtn = (Button)findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new LoginBtnClickListener(this));
        
        fasterLoginLay = (LinearLayout)findViewById(R.id.faster_login);
		if(!appContext.getSettings().isFasterLoginOpen()){
			fasterLoginLay.setVisibility(View.GONE);
		} else {
			fasterLoginLay.setVisibility(View.VISIBLE);
			fasterLoginLay.setOnClickListener(new FasterLoginClickListener(this));
		}
		
        prefs = LoginActivity.this.getSharedPreferences("loginUse", Context.MODE_PRIVATE);  
        // Defaults to an empty name on first use; the saved password is not read back here.
        String userName = prefs.getString("userName", "");  
        userNameEdit.setText(userName);
        // Both the check box and the app-wide flag are reset on every creation, so auto-login has
        // to be chosen again each time.
        autoLoginBox.setChecked(false);
        appContext.setAutoLogin(false);
        
        Intent intent = getIntent();
        fromAccountTab = intent.getBooleanExtra("info", false);
        
        // init runs before add on every creation of this screen.
        ActivityHelper.init();
	    ActivityHelper.add(this);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, MainTabState.tab is set to 4 and the screen finishes; the event still goes on
        // to the superclass handler.
        if(keyCode == KeyEvent.KEYCODE_BACK){
        	MainTabState.tab = 4;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
