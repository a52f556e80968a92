/*
 * Step two of registration: the user enters the SMS code sent to the phone number passed in the
 * Intent. A 60-second countdown starts on entry and disables the resend button; CountdownTask
 * ticks once a second and resetSendButton restores the button and stops the timer. submitCode
 * sends step "2" with the phone and code, and requestCode asks for a new code. onDestroy cancels
 * any running timer so it does not keep ticking after the screen is gone.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.network.RegisterVerifyCodeSender;
import com.ixvetor.rookie.app.network.RegistrationRequest;
import com.ixvetor.takeout.R;

import java.util.Timer;

public class RegistInputCodeActivity extends Activity {
	private TextView receivePhoneText;
	TextView sendCodeAgainText;
	private Button nextButton;
	EditText codeEdit;
	String phone;

	/**
	 * Seconds left before a resend is allowed; set to 60 whenever the countdown starts or is
	 * reset.
	 */
	int countdown;
	Timer countdownTimer;

	// 倒计时按钮上的文字
	static String countdownText(int seconds) {
		// For example, 45 gives "重发验证码(45)".
		return "重发验证码(" + seconds + ")";
	}

	final void startCountdown() {
		countdown = 60;
		sendCodeAgainText.setBackgroundDrawable(getResources().getDrawable(R.drawable.sendcode_noclick_bg));
		sendCodeAgainText.setTextColor(Color.WHITE);
		// Removing the listener is what disables resending during the countdown; only
		// resetSendButton puts one back.
		sendCodeAgainText.setOnClickListener(null);
		// The null check keeps repeated calls from stacking timers; a new timer is created only
		// after resetSendButton or onDestroy has cleared the old one.
		if (countdownTimer == null) {
			countdownTimer = new Timer();
			// Delay 0 fires the first tick at once, then every 1000 ms on the Timer's own thread,
			// not the UI thread.
			countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
		}
	}

	// 提交验证码（注册第二步）
	static void submitCode(RegistInputCodeActivity activity, String code) {
		RegistrationRequest request = new RegistrationRequest(activity);
		request.setListener(new VerifyCodeCallback(activity, code));
		// Step "2" sends only phone and code; password and username stay empty until step three.
		request.register("2", activity.phone, code, "", "");
	}

	static void requestCode(RegistInputCodeActivity activity, String phone) {
		RegisterVerifyCodeSender request = new RegisterVerifyCodeSender(activity);
		request.setListener(new ResendCodeCallback(activity));
		request.sendVerifyCode(phone);
	}

	// 倒计时结束，恢复重新获取按钮
	static void resetSendButton(RegistInputCodeActivity activity) {
		activity.sendCodeAgainText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sendcode_click_bg));
		activity.sendCodeAgainText.setTextColor(activity.getResources().getColor(R.color.orange));
		activity.sendCodeAgainText.setText("免费获取");
		activity.sendCodeAgainText.setOnClickListener(new ResendCodeClick(activity));
		// Reset here too, so the next startCountdown begins again from 60.
		activity.countdown = 60;
		if (activity.countdownTimer != null) {
			// A cancelled Timer cannot be reused, so the field is cleared and startCountdown will
			// build a new one.
			activity.countdownTimer.cancel();
			activity.countdownTimer = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_input_code);

		((TextView) findViewById(R.id.header_title)).setText("输入验证码");
		((ImageView) findViewById(R.id.back_btn)).setOnClickListener(new RegistInputCodeBackClick(this));

		receivePhoneText = (TextView) findViewById(R.id.recv_phone);
		codeEdit = (EditText) findViewById(R.id.edt_code);
		sendCodeAgainText = (TextView) findViewById(R.id.send_code_again);

		nextButton = (Button) findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new RegistCodeNextClick(this));

		phone = getIntent().getStringExtra("phone");
		// The phone is shown with a +86 prefix; a missing extra displays "+86 null".
		receivePhoneText.setText("+86 " + phone);
		startCountdown();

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
