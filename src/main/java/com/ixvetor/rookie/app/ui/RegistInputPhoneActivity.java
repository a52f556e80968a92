/*
 * First registration step: the user types a phone number and asks for a verification code.
 * requestCode sends the request and hands the number to RegistPhoneSentAction, so the number is
 * still at hand when the response arrives. The activity is added to ActivityHelper, as the
 * code-entry screen is.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.rookie.app.ActivityHelper;
import com.ixvetor.rookie.app.network.RegisterVerifyCodeSender;
import com.ixvetor.takeout.R;

/**
 * 输入电话
 */
public class RegistInputPhoneActivity extends Activity {
	private Button getCodeButton;
	EditText phoneEdit;

	static void requestCode(RegistInputPhoneActivity activity, String phone) {
		RegisterVerifyCodeSender request = new RegisterVerifyCodeSender(activity);
		// The listener is given the phone number along with the activity, so it does not need to
		// read the edit field again.
		request.setListener(new RegistPhoneSentAction(activity, phone));
		request.sendVerifyCode(phone);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_input_phone);

		((TextView) findViewById(R.id.header_title)).setText("输入手机号");
		((ImageView) findViewById(R.id.back_btn)).setOnClickListener(new RegistPhoneBackClick(this));

		phoneEdit = (EditText) findViewById(R.id.edt_phone);
		getCodeButton = (Button) findViewById(R.id.btn_getcode);
		// RegistPhoneClick holds this activity and can read phoneEdit, which is package-private.
		getCodeButton.setOnClickListener(new RegistPhoneClick(this));

		ActivityHelper.init();
		ActivityHelper.add(this);
	}
}
