package stubs.backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jobs of the points area:
 * exchange_getlist (type = category id 1-5): the seed's points items of that type, same fields as
 * exchange_gethotlist.
 * exchange_gamearea (tid = a game item id): data [{name, servers [server names]}].
 * score_record_get / score_record_use (page, 1-based, 10 a page): the user's score_get / score_use
 * records, newest first: data [{id, score, ordername, remark, time}]; use records give score as
 * "-N", and one of an exchange (ordername = the exchange's id) adds its title, type, status, mobile,
 * game_userid, game_area, game_server.
 * get_spend_history (lastid): the user's spend records in the shape of get_recharge_history.
 */
final class PointsJobs {
	static void register(Backend b) {
		b.add("exchange_getlist", r -> {
			JSONArray items = r.state.seed.getJSONArray("scoreitems");
			JSONArray data = new JSONArray();
			for (int i = 0; i < items.length(); i++) {
				if (items.getJSONObject(i).optString("type").equals(r.p("type"))) {
					data.put(Backend.copy(items.getJSONObject(i), "id", "images", "imagesa", "title", "score", "type", "description"));
				}
			}
			JSONObject o = Backend.ok();
			o.put("data", data);
			return o;
		});
		b.add("exchange_gamearea", r -> {
			JSONArray areas = r.state.seed.getJSONArray("gameareas");
			JSONArray data = new JSONArray();
			for (int i = 0; i < areas.length(); i++) {
				JSONObject a = areas.getJSONObject(i);
				if (a.optString("tid").equals(r.p("tid"))) {
					JSONObject area = Backend.copy(a, "id", "name");
					area.put("servers", a.getJSONArray("servers"));
					data.put(area);
				}
			}
			JSONObject o = Backend.ok();
			o.put("data", data);
			return o;
		});
		b.add("score_record_get", r -> scoreRecords(r, "score_get", ""));
		b.add("score_record_use", r -> scoreRecords(r, "score_use", "-"));
		b.add("get_spend_history", r -> {
			String name = r.user().getString("loginname");
			JSONArray data = new JSONArray();
			for (JSONObject rec : Backend.page(records(r.state, name, "spend"), "id", r.p("lastid"))) {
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
	}

	private static JSONObject scoreRecords(Req r, String kind, String sign) throws Fail, JSONException {
		String name = r.user().getString("loginname");
		List<JSONObject> rows = records(r.state, name, kind);
		int page = Math.max(1, Backend.num(r.p("page")).intValue());
		JSONArray data = new JSONArray();
		for (int i = (page - 1) * 10; i < Math.min(page * 10, rows.size()); i++) {
			JSONObject item = Backend.copy(rows.get(i), "id", "ordername", "remark", "time");
			item.put("score", sign + rows.get(i).optString("score"));
			for (JSONObject ex : records(r.state, name, "exchange")) {
				if (ex.getString("id").equals(rows.get(i).optString("ordername"))) {
					for (String f : new String[] { "title", "type", "status", "mobile", "game_userid", "game_area", "game_server" }) {
						item.put(f, ex.optString(f));
					}
				}
			}
			data.put(item);
		}
		JSONObject o = Backend.ok();
		o.put("data", data);
		return o;
	}

	/** The user's records of one kind, newest first. */
	private static List<JSONObject> records(State s, String loginname, String kind) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject rec : s.of(s.records, loginname)) {
			if (kind.equals(rec.optString("kind"))) {
				rows.add(rec);
			}
		}
		return Backend.newestFirst(rows, "id");
	}
}
