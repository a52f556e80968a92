package stubs.backend;

import org.json.JSONObject;

/**
 * Jobs of the account area whose senders the app lacked (written with them):
 * login_weixin_checkcode (mobile, verifycode): checks the code sent by login_weixin_verifycode
 * to that mobile, without using it up (login_weixin_bund checks it again);
 * change_mobile (loginname, loginpwd, mobile, verifycode): confirms a new bound phone with the
 * code change_mobile_verifycode sent to it, and sets the user's mobile.
 */
final class AccountJobs {
	static void register(Backend b) {
		b.add("login_weixin_checkcode", r -> {
			r.backend.checkCode("login_weixin_verifycode", r.p("mobile"), r.p("verifycode"));
			return Backend.ok();
		});
		b.add("change_mobile", r -> {
			JSONObject u = r.user();
			r.backend.useCode("change_mobile_verifycode", r.p("mobile"), r.p("verifycode"));
			Backend.put(u, "mobile", r.p("mobile"));
			return Backend.ok();
		});
	}
}
