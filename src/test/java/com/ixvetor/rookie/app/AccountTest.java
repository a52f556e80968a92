/*
 * Drives the account screens under Robolectric against the stub Backend. Each test builds an
 * activity, types into its fields by view id and clicks a button. It then polls with
 * TestSupport.waitFor until the app state, a toast or the backend's records show the outcome.
 * Verification codes are read back from the backend by purpose and phone, so no flow needs a real
 * message. next() links screens by taking the intent the previous activity started and building
 * the expected target from it, which also checks the order of screens.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixvetor.rookie.app.bean.AppSettings;
import com.ixvetor.rookie.app.ui.FrogetPwdActivity;
import com.ixvetor.rookie.app.ui.LoginActivity;
import com.ixvetor.rookie.app.ui.RegistActivity;
import com.ixvetor.rookie.app.ui.RegistInputCodeActivity;
import com.ixvetor.rookie.app.ui.RegistInputPhoneActivity;
import com.ixvetor.rookie.app.ui.RegistPerfectActivity;
import com.ixvetor.rookie.app.ui.SecondActivity;
import com.ixvetor.rookie.app.ui.WeiXinRegistActivity;
import com.ixvetor.rookie.app.ui.XiugaiBandingShouji;
import com.ixvetor.rookie.app.util.PasswordUtil;
import com.ixvetor.takeout.R;
import com.ixvetor.takeout.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Login, registration by phone, WeChat login and bind, forgotten password, bound phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Stub server handle from TestSupport.backend(), taken again in every setUp; code() and user()
	 * read what the app sent it.
	 */
	private Backend b;
	private AppContext app;

	@Before
	public void setUp() {
		b = TestSupport.backend();
		// The Robolectric application must be the app's AppContext, or this cast fails every test
		// before it starts.
		app = (AppContext) RuntimeEnvironment.getApplication();
		// Every test starts from new AppSettings whose login value is "1", replacing whatever an
		// earlier test left on the shared application.
		AppSettings s = new AppSettings();
		s.setLogin("1");
		app.setAppSettings(s);
	}

	/**
	 * Replaces the text of the view with this id; it throws if the id is not in the layout or the
	 * view is not an EditText.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Polls until from has started an activity, asserts it is cls, and builds cls from that same
	 * intent so its extras reach the new screen; a different screen fails the test here.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> cls) {
		final Activity a = from;
		final Intent[] i = new Intent[1];
		// The lambda can only write into an effectively final holder, so the intent goes into the
		// one-element array; getNextStartedActivity also takes the intent off Robolectric's queue,
		// so each call sees the next one.
		TestSupport.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(cls.getName(), i[0].getComponent().getClassName());
		return Robolectric.buildActivity(cls, i[0]).setup().get();
	}

	/**
	 * Opens a fresh LoginActivity, fills name and password and clicks login, then returns without
	 * waiting so each caller can poll for its own outcome, such as finishing or a toast.
	 */
	private LoginActivity login(String name, String pwd) {
		final LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.user_name, name);
		type(a, R.id.user_pwd, pwd);
		a.findViewById(R.id.login_btn).performClick();
		return a;
	}

	@Test
	public void loginSavesTheEncodedPassword() {
		final LoginActivity a = login("13800000001", "123456");
		// Finishing is the success signal; after it the preference must hold the encoded form of
		// the password, not the typed text.
		TestSupport.waitFor(() -> a.isFinishing());
		assertTrue(app.isLogin());
		assertEquals(PasswordUtil.encrypt("123456"), a.getSharedPreferences("loginUse", 0).getString("userPwd", ""));
	}

	@Test
	public void savedLoginLogsInSilentlyOnStart() {
		// Seeds the saved name and encoded password that SecondActivity uses to log in at start;
		// commit() writes at once, so the values exist before the activity is built.
		app.getSharedPreferences("loginUse", 0).edit().putString("userName", "13800000001")
				.putString("userPwd", PasswordUtil.encrypt("123456")).commit();
		Robolectric.buildActivity(SecondActivity.class).setup();
		TestSupport.waitFor(() -> app.isLogin());
		assertEquals("张三", app.getUserEntity().getUsername());
	}

	@Test
	public void wrongPasswordShowsServerInfo() {
		final LoginActivity a = login("13800000001", "000000");
		// The toast shows the server's error text as it came, and the login screen stays open.
		TestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		// With the password field emptied, a click gives the prompt toast asking for a password
		// instead.
		type(a, R.id.user_pwd, "");
		a.findViewById(R.id.login_btn).performClick();
		TestSupport.waitFor(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void registerByPhoneThenLogin() {
		final String phone = "13900000009";
		RegistInputPhoneActivity p = Robolectric.buildActivity(RegistInputPhoneActivity.class).setup().get();
		type(p, R.id.edt_phone, phone);
		p.findViewById(R.id.btn_getcode).performClick();
		RegistInputCodeActivity c = next(p, RegistInputCodeActivity.class);
		// Reads the code the backend issued for this phone under the registration purpose, so the
		// test needs no message channel.
		type(c, R.id.edt_code, b.code("registration_verifycode", phone));
		c.findViewById(R.id.btn_next).performClick();
		final RegistPerfectActivity f = next(c, RegistPerfectActivity.class);
		type(f, R.id.username, "新用户名字");
		type(f, R.id.userpwd, "abc123");
		type(f, R.id.userconfirmpwd, "abc123");
		f.findViewById(R.id.tv_header_right).performClick();
		// Completing registration must close both the last screen and the first phone screen.
		TestSupport.waitFor(() -> f.isFinishing() && p.isFinishing());
		final LoginActivity a = login(phone, "abc123");
		TestSupport.waitFor(() -> a.isFinishing() && app.isLogin());
	}

	@Test
	public void onePageRegistration() {
		final RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
		type(a, R.id.phone, "13900000008");
		a.findViewById(R.id.getcode_btn).performClick();
		// The code exists only once the backend has handled the send request, so the test waits
		// for it before typing it.
		TestSupport.waitFor(() -> b.code("registration_verifycode", "13900000008") != null);
		type(a, R.id.checkcode, b.code("registration_verifycode", "13900000008"));
		type(a, R.id.newpwd, "abc123");
		type(a, R.id.confirmpwd, "abc123");
		type(a, R.id.username, "用户名字");
		a.findViewById(R.id.done_btn).performClick();
		TestSupport.waitFor(() -> a.isFinishing());
		// The backend must hold the password in PasswordUtil's encoding, not as plain text.
		assertEquals(PasswordUtil.encrypt("abc123"), b.user("13900000008").optString("loginpwd"));
	}

	@Test
	public void weixinLoginBindsAPhone() throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Chooses the code the next WeChat auth returns; "newcode" is bound to no user, so the
		// flow goes on to the bind screen.
		WXAPIFactory.answerNextAuth("newcode");
		a.findViewById(R.id.faster_login).performClick();
		WXEntryActivity e = next(a, WXEntryActivity.class);
		final WeiXinRegistActivity w = next(e, WeiXinRegistActivity.class);
		// The bind screen receives the openid the backend gave for the code, here "wx-" followed
		// by the code.
		assertEquals("wx-newcode", w.getIntent().getStringExtra("info"));
		type(w, R.id.phone_edt, "13800000001");
		w.findViewById(R.id.send_code_again).performClick();
		TestSupport.waitFor(() -> b.code("login_weixin_verifycode", "13800000001") != null);
		type(w, R.id.edt_code, b.code("login_weixin_verifycode", "13800000001"));
		w.findViewById(R.id.btn_next).performClick();
		TestSupport.waitFor(() -> w.isFinishing() && app.isLogin());
		// After binding, the seed user's record carries that openid.
		assertEquals("wx-newcode", b.user("13800000001").getString("openid"));
	}

	@Test
	public void boundWeixinUserIsLoggedIn() throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// For "bound" the backend answers with an existing account, so WXEntryActivity logs in
		// directly and closes without the bind screen.
		WXAPIFactory.answerNextAuth("bound");
		a.findViewById(R.id.faster_login).performClick();
		final WXEntryActivity e = next(a, WXEntryActivity.class);
		TestSupport.waitFor(() -> e.isFinishing() && app.isLogin());
		assertEquals("13800000002", app.getLoginName());
		// The stored credential is exactly the backend's encoded password.
		assertEquals(b.user("13800000002").getString("loginpwd"), app.loginPwd);
	}

	@Test
	public void forgottenPasswordIsReset() throws Exception {
		final FrogetPwdActivity a = Robolectric.buildActivity(FrogetPwdActivity.class).setup().get();
		type(a, R.id.phone, "13800000001");
		a.findViewById(R.id.getcode_btn).performClick();
		TestSupport.waitFor(() -> b.code("password_forget_verifycode", "13800000001") != null);
		type(a, R.id.checkcode, b.code("password_forget_verifycode", "13800000001"));
		type(a, R.id.newpwd, "newpass1");
		type(a, R.id.confirmpwd, "newpass1");
		a.findViewById(R.id.done_btn).performClick();
		TestSupport.waitFor(() -> a.isFinishing());
		assertEquals(PasswordUtil.encrypt("newpass1"), b.user("13800000001").getString("loginpwd"));
	}

	@Test
	public void boundPhoneIsChanged() throws Exception {
		// Changing the bound phone needs a logged-in user, so the test logs in through the screen
		// first.
		final LoginActivity l = login("13800000001", "123456");
		TestSupport.waitFor(() -> l.isFinishing() && app.isLogin());
		XiugaiBandingShouji a = Robolectric.buildActivity(XiugaiBandingShouji.class).setup().get();
		type(a, R.id.old_phone, "13800000001");
		type(a, R.id.login_pwd, "123456");
		type(a, R.id.new_phone, "13900000001");
		a.findViewById(R.id.get_code).performClick();
		TestSupport.waitFor(() -> b.code("change_mobile_verifycode", "13900000001") != null);
		type(a, R.id.code, b.code("change_mobile_verifycode", "13900000001"));
		a.findViewById(R.id.confirm_btn).performClick();
		TestSupport.waitFor(() -> "修改绑定手机号码成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("13900000001", b.user("13800000001").getString("mobile"));
		app.setLoggedIn(false); // the new phone logs in too, as the same user
		final LoginActivity n = login("13900000001", "123456");
		TestSupport.waitFor(() -> n.isFinishing() && app.isLogin());
		// The login name stays the account's original number even when the new phone was typed.
		assertEquals("13800000001", app.getLoginName());
	}
}
