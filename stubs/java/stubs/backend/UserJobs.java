/*
 * Registers user-account jobs on the Backend that read and change the shared in-memory State.
 * Users are found by loginname, or through byMobile by mobile or loginname. Verify-code steps go
 * through the Backend's newCode, checkCode and useCode before a job changes a user. New users come
 * from newUser, with loginname doubling as mobile, zero balance and score, and an empty openid.
 * login_weixin_bund clears the openid from every other user before setting it, so only the last
 * bound user keeps a given openid.
 */
package stubs.backend;

import com.ixvetor.rookie.app.util.SignUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Core user jobs: registration, login, WeChat login/bind, verify codes, password reset, avatar,
 * coupons, recharge records, addresses.
 * Verify code purposes (= the job that sends the code) and targets: registration_verifycode/mobile,
 * password_forget_verifycode/loginname, login_weixin_verifycode/mobile,
 * change_mobile_verifycode/new mobile. A code stays valid until the final step uses it
 * (registration step 3, password_forget, login_weixin_bund; change_mobile in AccountJobs).
 * WeChat: login_weixin maps code to openid "wx-" + code.
 */
final class UserJobs {
	private UserJobs() {
	}

	static void register(Backend b) {
		b.add("registration_verifycode", r -> {
			if (byMobile(r.state, r.p("mobile")) != null) {
				throw new Fail("该手机号已注册");
			}
			b.newCode("registration_verifycode", r.p("mobile"));
			return Backend.ok();
		});
		// step 1: name free; step 2: code check; step 3: create the user
		b.add("registration", r -> {
			String name = r.p("loginname");
			if (r.state.users.containsKey(name)) {
				throw new Fail("该手机号已注册");
			}
			if ("2".equals(r.p("step"))) {
				b.checkCode("registration_verifycode", name, r.p("verifycode"));
			} else if (!"1".equals(r.p("step"))) {
				b.useCode("registration_verifycode", name, r.p("verifycode"));
				newUser(r.state, name, r.p("loginpwd"), r.p("username"));
			}
			return Backend.ok();
		});
		b.add("login", r -> b.userFields(r.user()));
		b.add("login_weixin", r -> {
			if (r.p("code").length() == 0) {
				throw new Fail("微信授权失败");
			}
			String openid = "wx-" + r.p("code");
			for (JSONObject u : r.state.users.values()) {
				if (openid.equals(u.optString("openid"))) {
					JSONObject o = b.userFields(u);
					o.put("logined", "200");
					o.put("loginpwd", u.getString("loginpwd"));
					return o;
				}
			}
			JSONObject o = Backend.ok();
			o.put("logined", "201");
			o.put("openid", openid);
			return o;
		});
		b.add("login_weixin_verifycode", r -> {
			b.newCode("login_weixin_verifycode", r.p("mobile"));
			return Backend.ok();
		});
		// binds the openid to the user of this mobile, creating one when none
		b.add("login_weixin_bund", r -> {
			if (r.p("openid").length() == 0) {
				throw new Fail("缺少openid");
			}
			b.useCode("login_weixin_verifycode", r.p("mobile"), r.p("verifycode"));
			JSONObject user = byMobile(r.state, r.p("mobile"));
			if (user == null) {
				String pwd = SignUtil.sign("wx" + r.state.nextId() + System.nanoTime());
				String mobile = r.p("mobile");
				user = newUser(r.state, mobile, pwd, "微信用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
			}
			for (JSONObject u : r.state.users.values()) {
				if (r.p("openid").equals(u.optString("openid"))) {
					u.put("openid", "");
				}
			}
			user.put("openid", r.p("openid"));
			JSONObject o = Backend.ok();
			o.put("loginname", user.getString("loginname"));
			o.put("loginpwd", user.getString("loginpwd"));
			return o;
		});
		b.add("password_forget_verifycode", r -> {
			if (!r.state.users.containsKey(r.p("loginname"))) {
				throw new Fail("该用户不存在");
			}
			b.newCode("password_forget_verifycode", r.p("loginname"));
			return Backend.ok();
		});
		b.add("password_forget", r -> {
			JSONObject user = r.state.users.get(r.p("loginname"));
			if (user == null) {
				throw new Fail("该用户不存在");
			}
			b.useCode("password_forget_verifycode", r.p("loginname"), r.p("verifycode"));
			user.put("loginpwd", r.p("newpassword"));
			return Backend.ok();
		});
		b.add("change_mobile_verifycode", r -> {
			JSONObject user = r.user();
			if (!user.optString("mobile").equals(r.p("mobile_old"))) {
				throw new Fail("原手机号不正确");
			}
			if (byMobile(r.state, r.p("mobile")) != null) {
				throw new Fail("该手机号已被使用");
			}
			b.newCode("change_mobile_verifycode", r.p("mobile"));
			return Backend.ok();
		});
		// the file itself is not kept; the avatar URL is a generated image
		b.add("uploadheaderimage", r -> {
			JSONObject user = r.user();
			user.put("headerimages", "http://api.example/img/header-" + user.getString("loginname") + "-" + r.state.nextId() + ".png");
			JSONObject o = Backend.ok();
			o.put("headerimages", user.getString("headerimages"));
			return o;
		});
		b.add("get_coupon", r -> {
			JSONArray data = new JSONArray();
			for (JSONObject c : r.state.validCoupons(r.user().getString("loginname"))) {
				data.put(Backend.copy(c, "id", "title", "money", "time_add", "time_start", "time_end", "min_money"));
			}
			JSONObject o = Backend.ok();
			o.put("data", data);
			return o;
		});
		b.add("get_recharge_history", r -> {
			String name = r.user().getString("loginname");
			JSONArray data = new JSONArray();
			for (JSONObject rec : Backend.page(records(r.state, name, "recharge"), "id", r.p("lastid"))) {
				JSONObject item = Backend.copy(rec, "id", "money", "ordername");
				item.put("else", rec.optString("remark"));
				item.put("overtime", rec.optString("time"));
				data.put(item);
			}
			JSONObject o = Backend.ok();
			o.put("count", String.valueOf(data.length()));
			o.put("data", data);
			return o;
		});
		b.add("common_contact_add", r -> {
			JSONObject c = new JSONObject();
			c.put("id", String.valueOf(r.state.nextId()));
			c.put("loginname", r.user().getString("loginname"));
			contactFields(r, c);
			r.state.contacts.add(c);
			JSONObject o = Backend.ok();
			o.put("id", c.getString("id"));
			return o;
		});
		b.add("common_contact_change", r -> {
			JSONObject c = contact(r);
			contactFields(r, c);
			JSONObject o = Backend.ok();
			o.put("id", c.getString("id"));
			return o;
		});
		b.add("common_contact_del", r -> {
			r.state.contacts.remove(contact(r));
			return Backend.ok();
		});
	}

	static JSONObject newUser(State s, String loginname, String loginpwd, String username) throws JSONException {
		JSONObject u = new JSONObject();
		u.put("loginname", loginname);
		u.put("loginpwd", loginpwd);
		u.put("username", username);
		u.put("level", "1");
		u.put("balance", "0.00");
		u.put("totalspending", "0.00");
		u.put("score", "0");
		u.put("mobile", loginname);
		u.put("coupon_num", "0");
		u.put("headerimages", "");
		u.put("openid", "");
		s.users.put(loginname, u);
		return u;
	}

	static JSONObject byMobile(State s, String mobile) {
		for (JSONObject u : s.users.values()) {
			if (u.optString("mobile").equals(mobile) || u.optString("loginname").equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	/** The user's records of one kind, newest first. */
	static List<JSONObject> records(State s, String loginname, String kind) {
		List<JSONObject> rows = new java.util.ArrayList<JSONObject>();
		for (JSONObject rec : s.of(s.records, loginname)) {
			if (kind.equals(rec.optString("kind"))) {
				rows.add(rec);
			}
		}
		return Backend.newestFirst(rows, "id");
	}

	private static JSONObject contact(Req r) throws Fail {
		String name = r.user().optString("loginname");
		for (JSONObject c : r.state.of(r.state.contacts, name)) {
			if (c.optString("id").equals(r.p("id"))) {
				return c;
			}
		}
		throw new Fail("地址不存在");
	}

	private static void contactFields(Req r, JSONObject c) throws JSONException {
		for (String n : new String[] {"username", "address", "mobile", "sex", "lat", "lon"}) {
			c.put(n, r.p(n));
		}
	}
}
