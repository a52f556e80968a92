/*
 * Sets up a one-page registration form with phone, verification code, two password fields and
 * username, and wires its back, done and get-code buttons to separate click classes that hold this
 * activity. The EditText fields are package-private so those classes can read them; this class
 * itself never reads their contents.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.takeout.R;

/**
 * 注册
 */
public class RegistActivity extends Activity {

	EditText username;
	EditText newPwd;
	EditText confirmPwd;
	EditText checkCode;
	EditText phone;
	private Button doneButton;
	private Button getCodeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		((TextView) findViewById(R.id.header_title)).setText("注册");
		((ImageView) findViewById(R.id.back_btn)).setOnClickListener(new RegistBackClick(this));

		phone = (EditText) findViewById(R.id.phone);
		checkCode = (EditText) findViewById(R.id.checkcode);
		newPwd = (EditText) findViewById(R.id.newpwd);
		confirmPwd = (EditText) findViewById(R.id.confirmpwd);
		username = (EditText) findViewById(R.id.username);

		doneButton = (Button) findViewById(R.id.done_btn);
		// RegistDoneClick reads the fields, so each must be assigned before any click can happen.
		doneButton.setOnClickListener(new RegistDoneClick(this));

		getCodeButton = (Button) findViewById(R.id.getcode_btn);
		getCodeButton.setOnClickListener(new RegistGetCodeClick(this));
	}

}
