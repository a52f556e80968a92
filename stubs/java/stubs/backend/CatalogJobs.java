package stubs.backend;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Core config and catalogue jobs: welcome, version_check, advert, advert_index_news,
 * get_server_time ("time" = "yyyy-MM-dd HH:mm:ss"), hotcity, get_kitchen_from_coordinate,
 * getlist, get_paytype_youhui, debug, exchange_gethotlist, exchange.
 * Points items (seed scoreitems): id, type (category 1..5, see the seed notes), hot, title, score,
 * images, imagesa, description; a coupon item (type 2) also money, min_money.
 */
final class CatalogJobs {
	private CatalogJobs() {
	}

	static void register(Backend b) {
		b.add("welcome", r -> strings(r.state.seed.getJSONObject("settings")));
		b.add("version_check", r -> strings(r.state.seed.getJSONObject("version")));
		b.add("advert", r -> list(r.state.seed.getJSONArray("adverts"), "contents", "imagesurl", "title", "url"));
		b.add("advert_index_news", r -> list(r.state.seed.getJSONArray("news"), "title", "title_1", "width", "height", "imagesurl", "url"));
		b.add("get_server_time", r -> {
			JSONObject o = Backend.ok();
			o.put("time", State.now());
			return o;
		});
		// data = {"hot": "a,b", "A": "...", ...}: names joined by ","
		b.add("hotcity", r -> {
			JSONObject o = Backend.ok();
			o.put("data", new JSONObject(r.state.seed.getJSONObject("hotcity").toString()));
			return o;
		});
		// the kitchen nearest the sent lat/lon: kid, name, isopen
		b.add("get_kitchen_from_coordinate", r -> {
			double lat, lon;
			try {
				lat = Double.parseDouble(r.p("lat"));
				lon = Double.parseDouble(r.p("lon"));
			} catch (NumberFormatException e) {
				throw new Fail("定位坐标无效");
			}
			JSONArray ks = r.state.seed.getJSONArray("kitchens");
			JSONObject best = null;
			double bestD = Double.MAX_VALUE;
			for (int i = 0; i < ks.length(); i++) {
				JSONObject k = ks.getJSONObject(i);
				double dLat = k.getDouble("lat") - lat;
				double dLon = (k.getDouble("lon") - lon) * Math.cos(Math.toRadians(lat));
				double d = dLat * dLat + dLon * dLon;
				if (d < bestD) {
					bestD = d;
					best = k;
				}
			}
			if (best == null) {
				throw new Fail("附近没有厨房");
			}
			JSONObject o = Backend.copy(best, "kid", "name", "isopen");
			o.put("code", "200");
			return o;
		});
		// data = [{name, count, data: [dish...]}] of the kitchen kid; scorenum = its reviews now
		b.add("getlist", r -> {
			JSONObject k = r.state.kitchen(r.p("kid"));
			if (k == null) {
				throw new Fail("厨房不存在");
			}
			JSONArray menu = k.getJSONArray("menu");
			JSONArray data = new JSONArray();
			for (int c = 0; c < menu.length(); c++) {
				JSONArray dishes = new JSONArray(menu.getJSONObject(c).getJSONArray("data").toString());
				for (int d = 0; d < dishes.length(); d++) {
					JSONObject dish = dishes.getJSONObject(d);
					dish.put("scorenum", String.valueOf(reviewCount(r.state, dish.getString("id"))));
				}
				JSONObject cat = new JSONObject();
				cat.put("name", menu.getJSONObject(c).getString("name"));
				cat.put("count", String.valueOf(dishes.length()));
				cat.put("data", dishes);
				data.put(cat);
			}
			JSONObject o = Backend.ok();
			o.put("data", data);
			return o;
		});
		// isfirst = "1" while the user has no order
		b.add("get_paytype_youhui", r -> {
			String name = r.user().getString("loginname");
			String first = r.state.of(r.state.orders, name).isEmpty() ? "1" : "0";
			JSONObject o = list(r.state.seed.getJSONArray("paytype_youhui"), "content", "money", "paytype");
			JSONArray data = o.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				data.getJSONObject(i).put("isfirst", first);
			}
			return o;
		});
		b.add("debug", r -> {
			r.state.debugLogs.add(r.p("content"));
			return Backend.ok();
		});
		b.add("exchange_gethotlist", r -> {
			JSONArray items = r.state.seed.getJSONArray("scoreitems");
			JSONArray hot = new JSONArray();
			for (int i = 0; i < items.length(); i++) {
				if ("1".equals(items.getJSONObject(i).optString("hot"))) {
					hot.put(items.getJSONObject(i));
				}
			}
			return list(hot, "id", "images", "imagesa", "title", "score", "type", "description");
		});
		// deducts the item's points; records score_use and exchange; a coupon item adds that coupon;
		// reply score = points left
		b.add("exchange", r -> {
			JSONObject user = r.user();
			JSONObject item = scoreItem(r.state, r.p("tid"));
			if (item == null) {
				throw new Fail("兑换商品不存在");
			}
			int have = Backend.num(user.optString("score")).intValue();
			int cost = Backend.num(item.optString("score")).intValue();
			if (have < cost) {
				throw new Fail("积分不足");
			}
			String name = user.getString("loginname");
			user.put("score", String.valueOf(have - cost));
			JSONObject ex = r.state.record(name, "exchange", "tid", item.getString("id"), "title", item.getString("title"), "type", item.optString("type"),
					"score", String.valueOf(cost), "status", "兑换成功", "mobile", r.p("moblie"), "game_userid", r.p("game_userid"),
					"game_area", r.p("game_area"), "game_server", r.p("game_server"));
			if ("2".equals(item.optString("type"))) {
				JSONObject c = Backend.copy(item, "title", "money", "min_money");
				c.put("id", String.valueOf(r.state.nextId()));
				c.put("loginname", name);
				c.put("time_add", State.now());
				c.put("time_start", State.now());
				c.put("time_end", "2099-12-31 23:59:59");
				c.put("used", "0");
				r.state.coupons.add(c);
			}
			r.state.record(name, "score_use", "score", String.valueOf(cost), "ordername", ex.getString("id"), "remark", "兑换" + item.getString("title"));
			JSONObject o = Backend.ok();
			o.put("score", user.getString("score"));
			return o;
		});
	}

	static JSONObject scoreItem(State s, String id) throws JSONException {
		JSONArray items = s.seed.getJSONArray("scoreitems");
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getString("id").equals(id)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	static int reviewCount(State s, String productid) {
		int n = 0;
		for (JSONObject rev : s.reviews) {
			if (rev.optString("productid").equals(productid)) {
				n++;
			}
		}
		return n;
	}

	/** ok() plus every field of src as a string. */
	private static JSONObject strings(JSONObject src) throws JSONException {
		JSONObject o = Backend.ok();
		for (Iterator<String> it = src.keys(); it.hasNext();) {
			String n = it.next();
			o.put(n, src.getString(n));
		}
		return o;
	}

	/** ok() plus data = the rows with these fields. */
	private static JSONObject list(JSONArray rows, String... names) throws JSONException {
		JSONArray data = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			data.put(Backend.copy(rows.getJSONObject(i), names));
		}
		JSONObject o = Backend.ok();
		o.put("data", data);
		return o;
	}
}
