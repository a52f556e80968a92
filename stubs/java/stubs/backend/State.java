package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-memory state of the backend replacement, filled from stubs/backend-seed.json at every start.
 * All values are strings.
 *
 * Order states (field "state"; the app's order detail screen shows cancel for "9" and delete for
 * "3","4","7","8","10"):
 *   "1"  unpaid: created with Alipay/Weixin and not paid yet (the pay SDK stand-ins never pay);
 *        order_notpay_topay pays it; order_food_cancel cancels it (nothing to refund; a used
 *        coupon is given back, as for "9").
 *   "9"  paid (by balance), not yet delivered: cancellable; order_food_cancel refunds the balance.
 *   "2"  accepted by the kitchen / on the way: no job sets it (no kitchen, no courier); tests may
 *        set it with Backend.orderState.
 *   "3"  finished (delivered): its items can be reviewed; Backend.finishOrder sets it.
 *   "10" cancelled.
 *   "0","4","7","8": other states the app knows; never produced here.
 * order_food_del removes orders in states "1","3","4","7","8","10".
 * Order fields: id, ordername, loginname, kid, state, time (ms), alltotal, paytype
 * (Balance/Alipay/Weixin), remark, sendtime, username, mobile, address, couponid,
 * items [{id (dish id), productname, saleprice, num, images, scored "0"/"1", itemid (unique line
 * id, added by order_food_noscore when missing)}].
 * Times: orders "time" = ms as text; records, reviews, coupons "yyyy-MM-dd HH:mm:ss".
 */
public final class State {
	public final JSONObject seed;
	public final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
	public final List<JSONObject> orders = new ArrayList<JSONObject>();
	public final List<JSONObject> contacts = new ArrayList<JSONObject>();
	public final List<JSONObject> reviews = new ArrayList<JSONObject>();
	public final List<JSONObject> coupons = new ArrayList<JSONObject>();
	public final List<JSONObject> records = new ArrayList<JSONObject>();
	/** Texts sent by the debug job. */
	public final List<String> debugLogs = new ArrayList<String>();
	/** Verify codes still valid, keyed purpose + "/" + target. */
	final Map<String, String> codes = new HashMap<String, String>();
	/** Last code made per purpose + "/" + target, kept after use (for tests). */
	final Map<String, String> lastCodes = new HashMap<String, String>();
	private int id = 1000;

	State(JSONObject seed) throws JSONException {
		this.seed = seed;
		for (JSONObject u : list(seed, "users")) {
			users.put(u.getString("loginname"), u);
		}
		orders.addAll(list(seed, "orders"));
		for (JSONObject o : orders) {
			long days = Long.parseLong(o.optString("days_ago", "0"));
			o.remove("days_ago");
			o.put("time", String.valueOf(System.currentTimeMillis() - days * 86400000L));
		}
		contacts.addAll(list(seed, "contacts"));
		reviews.addAll(list(seed, "reviews"));
		coupons.addAll(list(seed, "coupons"));
		records.addAll(list(seed, "records"));
	}

	private static List<JSONObject> list(JSONObject o, String name) throws JSONException {
		List<JSONObject> result = new ArrayList<JSONObject>();
		JSONArray a = o.optJSONArray(name);
		for (int i = 0; a != null && i < a.length(); i++) {
			result.add(a.getJSONObject(i));
		}
		return result;
	}

	public synchronized int nextId() {
		return ++id;
	}

	/** A new order number: 12 digits. */
	public String newOrdername() {
		return String.valueOf(200000000000L + nextId());
	}

	/** Now as "yyyy-MM-dd HH:mm:ss". */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public JSONObject order(String ordername) {
		for (JSONObject o : orders) {
			if (o.optString("ordername").equals(ordername)) {
				return o;
			}
		}
		return null;
	}

	public JSONObject kitchen(String kid) throws JSONException {
		JSONArray a = seed.getJSONArray("kitchens");
		for (int i = 0; i < a.length(); i++) {
			if (a.getJSONObject(i).getString("kid").equals(kid)) {
				return a.getJSONObject(i);
			}
		}
		return null;
	}

	/** The dish with this id in any kitchen's menu, or null. */
	public JSONObject dish(String id) throws JSONException {
		JSONArray ks = seed.getJSONArray("kitchens");
		for (int k = 0; k < ks.length(); k++) {
			JSONArray menu = ks.getJSONObject(k).getJSONArray("menu");
			for (int c = 0; c < menu.length(); c++) {
				JSONArray dishes = menu.getJSONObject(c).getJSONArray("data");
				for (int d = 0; d < dishes.length(); d++) {
					if (dishes.getJSONObject(d).getString("id").equals(id)) {
						return dishes.getJSONObject(d);
					}
				}
			}
		}
		return null;
	}

	/** Items of a list that belong to this user, in list order. */
	public List<JSONObject> of(List<JSONObject> list, String loginname) {
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (JSONObject o : list) {
			if (o.optString("loginname").equals(loginname)) {
				result.add(o);
			}
		}
		return result;
	}

	/** The user's coupons that are unused and not expired. */
	public List<JSONObject> validCoupons(String loginname) {
		List<JSONObject> result = new ArrayList<JSONObject>();
		String now = now();
		for (JSONObject c : of(coupons, loginname)) {
			if ("0".equals(c.optString("used")) && c.optString("time_end").compareTo(now) >= 0) {
				result.add(c);
			}
		}
		return result;
	}

	/** Adds a record (kind recharge/spend/score_get/score_use/exchange) with a new id and now. */
	public JSONObject record(String loginname, String kind, String... kv) throws JSONException {
		JSONObject r = new JSONObject();
		r.put("id", String.valueOf(nextId()));
		r.put("loginname", loginname);
		r.put("kind", kind);
		r.put("time", now());
		for (int i = 0; i + 1 < kv.length; i += 2) {
			r.put(kv[i], kv[i + 1]);
		}
		records.add(r);
		return r;
	}
}
