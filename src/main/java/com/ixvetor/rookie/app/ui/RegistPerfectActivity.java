/*
 * Final registration step: the user picks a username and password, and a "完成" header action
 * submits them. The phone and code from the earlier steps arrive as Intent extras in onCreate, and
 * submitRegister sends them with step "3". The password is sent only after PasswordUtil.encrypt,
 * and RegistPerfectDone handles the response.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ixvetor.rookie.app.network.RegistrationRequest;
import com.ixvetor.rookie.app.util.PasswordUtil;
import com.ixvetor.rookie.app.widget.WidgetHeaderRightTxt;
import com.ixvetor.takeout.R;

/**
 * 完善资料
 */
public class RegistPerfectActivity extends Activity {
	EditText usernameEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	private WidgetHeaderRightTxt header;
	/**
	 * Code checked in step two; it is sent again here along with the phone. Both are null if the
	 * Intent lacks the extra.
	 */
	String code;
	String phone;

	// 提交用户名和密码（注册第三步）
	static void submitRegister(RegistPerfectActivity activity, String username, String password) {
		RegistrationRequest request = new RegistrationRequest(activity);
		request.setListener(new RegistPerfectDone(activity));
		// The parameter order is the same as step two: step, phone, code, password, username. Here
		// the last two are filled in.
		request.register("3", activity.phone, activity.code, PasswordUtil.encrypt(password), username);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_perfect);

		header = (WidgetHeaderRightTxt) findViewById(R.id.header);

		header.setTitle("完善资料");
		header.setRightTxt("完成");

		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.userpwd);
		confirmPasswordEdit = (EditText) findViewById(R.id.userconfirmpwd);
		// The click is set after the edit fields are assigned, so RegistPerfectClick can always
		// read them.
		header.setRightTxtClick(new RegistPerfectClick(this));

		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		code = intent.getStringExtra("code");
	}

}
