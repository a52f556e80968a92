package stubs.backend;

import org.json.JSONException;
import org.json.JSONObject;

/** A refused request: reply {"code": code, "info": info}; code "201" unless given. */
public final class Fail extends Exception {
	public final String code;

	public Fail(String info) {
		this("201", info);
	}

	public Fail(String code, String info) {
		super(info);
		this.code = code;
	}

	JSONObject reply() throws JSONException {
		JSONObject o = new JSONObject();
		o.put("code", code);
		o.put("info", getMessage());
		return o;
	}
}
