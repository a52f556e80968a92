package stubs.backend;

import org.json.JSONException;
import org.json.JSONObject;

/** One job of the backend replacement: the reply for a request, or a Fail. */
public interface Job {
	JSONObject run(Req r) throws Fail, JSONException;
}
