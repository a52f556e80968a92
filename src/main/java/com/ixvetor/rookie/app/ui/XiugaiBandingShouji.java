/*
 * Changes the phone number bound to the account. submitChangePhone checks the old phone, the login
 * password and the new phone in that order. It stops at the first problem, showing a toast and
 * focusing that field. Otherwise it sends ChangeMobileRequest, passing the password through
 * PasswordUtil.encrypt, with XiugaiChangePhoneCallback handling the reply. The get-code button
 * follows a countdown pattern: startCountdown, resetGetCodeButton and onDestroy share
 * countdownTimer and countdown with XiugaiCountdownTask.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvetor.rookie.app.network.ChangeMobileRequest;
import com.ixvetor.rookie.app.util.PasswordUtil;
import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.Timer;

/**
 * 修改绑定的手机号码
 */
public class XiugaiBandingShouji extends Activity {
	EditText oldPhoneEdit;
	EditText newPhoneEdit;
	EditText codeEdit;
	TextView getCodeButton;
	EditText loginPwdEdit;
	private Button confirmButton;
	
	Timer countdownTimer;
	int countdown;
	
	/**
	 * 倒计时按钮上的文字
	 */
	static String getResendText(int seconds) {
		return "重发验证码(" + seconds + ")";
	}
	
	/**
	 * 校验输入后提交修改
	 */
	static void submitChangePhone(XiugaiBandingShouji activity) {
		String oldPhone = activity.oldPhoneEdit.getText().toString();
		String loginPwd = activity.loginPwdEdit.getText().toString();
		String newPhone = activity.newPhoneEdit.getText().toString();
		if (StringUtils.isEmpty(oldPhone)) {
			ToastUtil.show(activity, "请输入之前绑定的手机号码", 1000);
			activity.oldPhoneEdit.requestFocus();
		} else if (StringUtils.isEmpty(loginPwd)) {
			ToastUtil.show(activity, "请输入登录密码", 1000);
			activity.loginPwdEdit.requestFocus();
		} else if (StringUtils.isEmpty(newPhone)) {
			ToastUtil.show(activity, "请输入新的手机号码", 1000);
			activity.newPhoneEdit.requestFocus();
		} else if (newPhone.equals(oldPhone)) {
			ToastUtil.show(activity, "新手机号和之前绑定的手机号一样,请重试", 1000);
			activity.newPhoneEdit.requestFocus();
		} else {
			ChangeMobileRequest request = new ChangeMobileRequest(activity);
			request.setListener(new XiugaiChangePhoneCallback(activity));
			request.changeMobile(oldPhone, PasswordUtil.encrypt(loginPwd), newPhone);
		}
	}
	
	/**
	 * 禁用获取按钮并开始每秒倒计时
	 */
	static void startCountdown(XiugaiBandingShouji activity) {
		activity.countdown = 60;
		activity.getCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sendcode_noclick_bg));
		activity.getCodeButton.setTextColor(Color.WHITE);
		// Removing the listener keeps the code button from being tapped while the countdown runs.
		activity.getCodeButton.setOnClickListener(null);
		// Only one timer is ever created; a repeat call just resets countdown to 60.
		if (activity.countdownTimer == null) {
			activity.countdownTimer = new Timer();
			// The first tick runs immediately, then once a second on the Timer's thread.
			activity.countdownTimer.schedule(new XiugaiCountdownTask(activity), 0L, 1000L);
		}
	}
	
	static void resetGetCodeButton(XiugaiBandingShouji activity) {
		activity.getCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sendcode_click_bg));
		activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.orange));
		activity.getCodeButton.setText("获取验证码");
		activity.getCodeButton.setOnClickListener(new XiugaiBandingClick(activity));
		// Resets the counter and cancels the timer so no further ticks can rewrite the restored
		// label.
		activity.countdown = 60;
		if (activity.countdownTimer != null) {
			activity.countdownTimer.cancel();
			activity.countdownTimer = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_xiugai_banding_shoujhao);
		
		TextView headerTitle = (TextView)findViewById(R.id.header_title);
		headerTitle.setText("绑定手机号码");
		
		findViewById(R.id.back_btn).setOnClickListener(new XiugaiBackClick(this));
		
		oldPhoneEdit = (EditText)findViewById(R.id.old_phone);
		newPhoneEdit = (EditText)findViewById(R.id.new_phone);
		codeEdit = (EditText)findViewById(R.id.code);
		loginPwdEdit = (EditText)findViewById(R.id.login_pwd);
		getCodeButton = (TextView)findViewById(R.id.get_code);
		
		confirmButton = (Button)findViewById(R.id.confirm_btn);
		
		// Both buttons are wired only after every field is found, since the click handlers read
		// those fields.
		getCodeButton.setOnClickListener(new XiugaiBandingClick(this));
		confirmButton.setOnClickListener(new XiugaiConfirmClick(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops ticks from touching the views after the activity is gone.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}
 
}
