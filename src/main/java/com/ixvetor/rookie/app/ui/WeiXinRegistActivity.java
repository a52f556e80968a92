/*
 * Registers a WeChat user by phone number, using the openId passed in the "info" intent extra. The
 * static steps sendCode, checkCode, regist and loginAfterBind each send one request and hand its
 * reply to a matching callback class. Those callback classes receive the activity plus whatever
 * phone, code or credentials they need. The countdown state, countdownTimer and countdown, is
 * shared with WeiXinCountdownTask. startCountdown disables the send button and starts the timer.
 * resetSendCodeButton restores the clickable button and stops the timer, and onDestroy also stops
 * it.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.network.CheckCodeRequest;
import com.ixvetor.rookie.app.network.LoginRequest;
import com.ixvetor.rookie.app.network.WeixinBindRequester;
import com.ixvetor.rookie.app.network.WeixinVerifyCodeSender;
import com.ixvetor.takeout.R;

import java.util.Timer;

/**
 * 微信注册
 */
public class WeiXinRegistActivity extends Activity {
	private AppContext appContext;
	private Button nextButton;
	EditText phoneEdit;
	EditText codeEdit;
	TextView sendCodeButton;
	String openId;
	
	/**
	 * There is at most one timer. startCountdown only creates one when this is null, and both the
	 * reset method and onDestroy cancel it and set it back to null.
	 */
	Timer countdownTimer;
	int countdown;
	
	/**
	 * 倒计时按钮上的文字
	 */
	static String getResendText(int seconds) {
		return "重发验证码(" + seconds + ")";
	}
	
	/**
	 * Also sets countdown back to 60 and cancels any running timer, so calling it in the middle of
	 * a countdown stops the ticks and re-enables sending.
	 */
	final void resetSendCodeButton() {
		sendCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sendcode_click_bg));
		sendCodeButton.setTextColor(getResources().getColor(R.color.orange));
		sendCodeButton.setText("免费获取");
		sendCodeButton.setOnClickListener(new WeiXinSendCodeClick(this));
		countdown = 60;
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}
	
	static void sendCode(WeiXinRegistActivity activity, String phone) {
		WeixinVerifyCodeSender request = new WeixinVerifyCodeSender(activity);
		request.setListener(new WeiXinCodeSentCallback(activity));
		request.sendWeixinVerifyCode(phone);
	}
	
	static void checkCode(WeiXinRegistActivity activity, String phone, String code) {
		CheckCodeRequest request = new CheckCodeRequest(activity);
		request.init();
		// The phone and code are given to the callback because the check request's reply is
		// handled there, not here.
		request.setListener(new WeiXinCheckCodeCallback(activity, phone, code));
		request.send(phone, code);
	}
	
	/**
	 * Note the argument order: bindWeixin takes phone, openId, code, while this method takes
	 * phone, code, openId.
	 */
	static void regist(WeiXinRegistActivity activity, String phone, String code, String openId) {
		WeixinBindRequester request = new WeixinBindRequester(activity);
		request.setListener(new WeiXinRegistCallback(activity));
		request.bindWeixin(phone, openId, code);
	}
	
	/**
	 * 用绑定返回的用户名和密码登录
	 */
	static void loginAfterBind(WeiXinRegistActivity activity, String loginName, String loginPwd) {
		LoginRequest request = new LoginRequest(activity);
		request.setListener(new WeiXinRegistDone(activity, loginName, loginPwd));
		request.login(loginName, loginPwd);
	}
	
	/**
	 * 保存登录用户名和密码
	 */
	static void saveLoginInfo(WeiXinRegistActivity activity, String userName, String userPwd) {
		// Saved under the "loginUse" preferences; commit() writes before returning.
		SharedPreferences.Editor editor = activity.getSharedPreferences("loginUse", MODE_PRIVATE).edit();
		editor.putString("userName", userName);
		editor.putString("userPwd", userPwd);
		editor.commit();
	}
	
	/**
	 * 禁用发送按钮并开始每秒倒计时
	 */
	static void startCountdown(WeiXinRegistActivity activity) {
		activity.countdown = 60;
		activity.sendCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sendcode_noclick_bg));
		activity.sendCodeButton.setTextColor(Color.WHITE);
		// Removing the listener stops taps from requesting another code while the countdown runs.
		activity.sendCodeButton.setOnClickListener(null);
		// Guard against a second timer: calling this again during a countdown only resets
		// countdown to 60.
		if (activity.countdownTimer == null) {
			activity.countdownTimer = new Timer();
			// The first tick runs at once and then every 1000 ms on the Timer's own thread, not
			// the UI thread.
			activity.countdownTimer.schedule(new WeiXinCountdownTask(activity), 0L, 1000L);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_weixin_regist);
		appContext = (AppContext)getApplicationContext(); 
		
		openId = getIntent().getStringExtra("info");
		
		TextView headerTitle = (TextView)findViewById(R.id.header_title);
		headerTitle.setText("微信注册");
		
		findViewById(R.id.back_btn).setOnClickListener(new WeiXinFinishClick(this));
		
		codeEdit = (EditText)findViewById(R.id.edt_code);
		sendCodeButton = (TextView)findViewById(R.id.send_code_again);
		nextButton = (Button)findViewById(R.id.btn_next);
		phoneEdit = (EditText)findViewById(R.id.phone_edt);
		
		nextButton.setOnClickListener(new WeiXinRegistClick(this));
		
		// Sets the initial label, background and click listener; no timer exists yet, so nothing
		// is cancelled.
		resetSendCodeButton();
		
		ActivityHelper.init();
        ActivityHelper.add(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

 
}
