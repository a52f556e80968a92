/*
 * Runs the password reset form: phone, verification code, new password and confirmation, plus a
 * send-code button and a done button whose listeners get this activity. sendCode asks for a code
 * through a task with a callback. startCountdown blocks the code button and starts a one-second
 * timer, and resetCodeButton makes the button clickable again and stops the timer. onDestroy also
 * cancels the timer so it stops once the screen is gone.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvetor.rookie.app.network.PasswordForgetRequest;
import com.ixvetor.takeout.R;

import java.util.Timer;

/**
 * 忘记密码
 */
public class FrogetPwdActivity extends Activity {
	EditText phoneEdit;
	EditText codeEdit;
	EditText newPwdEdit;
	EditText confirmPwdEdit;
	private Button doneButton;
	TextView codeButton;
	/**
	 * These are the seconds left before a resend is allowed; both startCountdown and
	 * resetCodeButton set it to 60.
	 */
	int countdown;
	/**
	 * It is null whenever no countdown is running.
	 */
	Timer countdownTimer;

	static String getResendText(int seconds) {
		// For example, 42 yields the resend label ending in "(42)".
		return "重发验证码(" + seconds + ")";
	}

	void sendCode(String phone) {
		PasswordForgetRequest task = new PasswordForgetRequest(this);
		task.setListener(new SendCodeCallback(this));
		task.requestPasswordCode(phone);
	}

	// 开始60秒倒计时，期间按钮不可点击
	void startCountdown() {
		countdown = 60;
		codeButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.sendcode_noclick_bg));
		codeButton.setTextColor(Color.WHITE);
		// Removing the listener is what blocks taps during the countdown.
		codeButton.setOnClickListener(null);
		// The null check stops a second call from scheduling a second timer while one is already
		// running.
		if (countdownTimer == null) {
			countdownTimer = new Timer();
			// A delay of 0 runs the first tick at once and then every 1000 ms, on the timer's own
			// thread rather than the UI thread.
			countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
		}
	}

	/**
	 * Restores the clickable button with the listener attached in onCreate.
	 */
	void resetCodeButton() {
		codeButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.sendcode_click_bg));
		codeButton.setTextColor(getResources().getColor(R.color.orange));
		codeButton.setText("获取验证码");
		codeButton.setOnClickListener(new SendCodeClickListener(this));
		countdown = 60;
		if (countdownTimer != null) {
			countdownTimer.cancel();
			// A cancelled Timer cannot be scheduled again, so the field is cleared to let
			// startCountdown create a new one.
			countdownTimer = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frogetpwd);
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText("忘记密码");

		findViewById(R.id.back_btn).setOnClickListener(
				new BackClickListener(this));

		phoneEdit = (EditText) findViewById(R.id.phone);
		codeEdit = (EditText) findViewById(R.id.checkcode);
		newPwdEdit = (EditText) findViewById(R.id.newpwd);
		confirmPwdEdit = (EditText) findViewById(R.id.confirmpwd);
		codeButton = (TextView) findViewById(R.id.getcode_btn);

		doneButton = (Button) findViewById(R.id.done_btn);

		doneButton.setOnClickListener(new DoneClickListener(this));

		codeButton.setOnClickListener(new SendCodeClickListener(this));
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
