package stubs.backend;

import java.util.Map;

import org.json.JSONObject;

/** One request: its form fields (a multipart file part gives its file name) and the server. */
public final class Req {
	public final Backend backend;
	public final State state;
	public final Map<String, String> params;

	Req(Backend backend, Map<String, String> params) {
		this.backend = backend;
		this.state = backend.state;
		this.params = params;
	}

	/** The parameter, or "" when absent. */
	public String p(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}

	/** The user named by loginname (or else whose mobile it is) whose loginpwd matches. */
	public JSONObject user() throws Fail {
		JSONObject u = state.users.get(p("loginname"));
		if (u == null) {
			u = UserJobs.byMobile(state, p("loginname"));
		}
		if (u == null || !u.optString("loginpwd").equals(p("loginpwd"))) {
			throw new Fail("201", "用户名或密码错误");
		}
		return u;
	}
}
