package stubs.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Core order and review jobs: order_notpay_topay, order_food_cancel, order_food_del,
 * order_food_noscore, food_score, food_score_show (order states: see State).
 * order_food_noscore rows: id (the line's unique itemid), ordername, productid (dish id),
 * productname, saleprice, num, images; newest order first; lastid = id of the last row shown;
 * timesolt "month" / "halfyear" / "older" (Backend.inPeriod); reply count + data.
 * food_score: id = row id (itemid; a dish id is accepted too), ordername, score, content; the order
 * must be the user's and finished ("3"); marks the line scored; +10 points and a score_get record.
 * food_score_show (id = dish id): score = average with one decimal ("0.0" when none), scorenum =
 * count, data = [{pingjia_ren (reviewer name), pingjia_time ("yyyy-MM-dd HH:mm"),
 * pingjia_ren_content, pingjia_grade (one decimal, e.g. "4.0")}], newest first.
 */
final class OrderCoreJobs {
	private OrderCoreJobs() {
	}

	static void register(Backend b) {
		b.add("order_notpay_topay", r -> {
			JSONObject user = r.user();
			JSONObject order = own(r, user);
			if (!"1".equals(order.optString("state"))) {
				throw new Fail("订单已支付");
			}
			return b.pay(user, order, r.p("paytype"));
		});
		b.add("order_food_cancel", r -> {
			JSONObject user = r.user();
			JSONObject order = own(r, user);
			String state = order.optString("state");
			if (!"1".equals(state) && !"9".equals(state)) {
				throw new Fail("订单不能取消");
			}
			if ("9".equals(state) && "Balance".equals(order.optString("paytype"))) {
				BigDecimal total = Backend.num(order.optString("alltotal"));
				user.put("balance", Backend.money(Backend.num(user.optString("balance")).add(total)));
				user.put("totalspending", Backend.money(Backend.num(user.optString("totalspending")).subtract(total)));
			}
			for (JSONObject c : r.state.of(r.state.coupons, user.getString("loginname"))) {
				if (c.optString("id").equals(order.optString("couponid"))) {
					c.put("used", "0");
				}
			}
			order.put("state", "10");
			return Backend.ok();
		});
		b.add("order_food_del", r -> {
			JSONObject order = own(r, r.user());
			if (" 1 3 4 7 8 10 ".indexOf(" " + order.optString("state") + " ") < 0) {
				throw new Fail("订单进行中，不能删除");
			}
			r.state.orders.remove(order);
			return Backend.ok();
		});
		b.add("order_food_noscore", r -> {
			String name = r.user().getString("loginname");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject order : Backend.newestFirst(r.state.of(r.state.orders, name), "time")) {
				if (!"3".equals(order.optString("state")) || !Backend.inPeriod(Long.parseLong(order.getString("time")), r.p("timesolt"))) {
					continue;
				}
				JSONArray items = order.getJSONArray("items");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					if ("1".equals(item.optString("scored"))) {
						continue;
					}
					if (item.optString("itemid").length() == 0) {
						item.put("itemid", String.valueOf(r.state.nextId()));
					}
					JSONObject row = Backend.copy(item, "productname", "saleprice", "num", "images");
					row.put("id", item.getString("itemid"));
					row.put("ordername", order.getString("ordername"));
					row.put("productid", item.optString("id"));
					rows.add(row);
				}
			}
			JSONArray data = Backend.array(Backend.page(rows, "id", r.p("lastid")));
			JSONObject o = Backend.ok();
			o.put("count", String.valueOf(data.length()));
			o.put("data", data);
			return o;
		});
		b.add("food_score", r -> {
			JSONObject user = r.user();
			JSONObject order = own(r, user);
			if (!"3".equals(order.optString("state"))) {
				throw new Fail("订单未完成，不能评价");
			}
			JSONObject item = null;
			JSONArray items = order.getJSONArray("items");
			for (int i = 0; i < items.length() && item == null; i++) {
				if (items.getJSONObject(i).optString("itemid").equals(r.p("id"))) {
					item = items.getJSONObject(i);
				}
			}
			for (int i = 0; i < items.length() && item == null; i++) {
				if (items.getJSONObject(i).optString("id").equals(r.p("id"))) {
					item = items.getJSONObject(i);
				}
			}
			if (item == null) {
				throw new Fail("订单中没有该商品");
			}
			if ("1".equals(item.optString("scored"))) {
				throw new Fail("该商品已评价");
			}
			item.put("scored", "1");
			JSONObject rev = new JSONObject();
			rev.put("productid", item.optString("id"));
			rev.put("loginname", user.getString("loginname"));
			rev.put("username", user.optString("username"));
			rev.put("score", r.p("score"));
			rev.put("content", r.p("content"));
			rev.put("time", State.now());
			r.state.reviews.add(rev);
			user.put("score", String.valueOf(Backend.num(user.optString("score")).intValue() + 10));
			r.state.record(user.getString("loginname"), "score_get", "score", "10", "ordername", order.getString("ordername"), "remark", "评价获得积分");
			return Backend.ok();
		});
		b.add("food_score_show", r -> {
			List<JSONObject> revs = new ArrayList<JSONObject>();
			BigDecimal sum = BigDecimal.ZERO;
			for (JSONObject rev : r.state.reviews) {
				if (rev.optString("productid").equals(r.p("id"))) {
					revs.add(0, rev);
					sum = sum.add(Backend.num(rev.optString("score")));
				}
			}
			JSONArray data = new JSONArray();
			for (JSONObject rev : revs) {
				JSONObject item = new JSONObject();
				item.put("pingjia_ren", rev.optString("username"));
				item.put("pingjia_time", shortTime(rev.optString("time")));
				item.put("pingjia_ren_content", rev.optString("content"));
				item.put("pingjia_grade", Backend.num(rev.optString("score")).setScale(1, RoundingMode.HALF_UP).toPlainString());
				data.put(item);
			}
			JSONObject o = Backend.ok();
			o.put("score", revs.isEmpty() ? "0.0"
					: sum.divide(BigDecimal.valueOf(revs.size()), 1, RoundingMode.HALF_UP).toPlainString());
			o.put("scorenum", String.valueOf(revs.size()));
			o.put("data", data);
			return o;
		});
	}

	/** The order named by the ordername param, if it is this user's. */
	static JSONObject own(Req r, JSONObject user) throws Fail {
		JSONObject order = r.state.order(r.p("ordername"));
		if (order == null || !order.optString("loginname").equals(user.optString("loginname"))) {
			throw new Fail("订单不存在");
		}
		return order;
	}

	private static String shortTime(String time) {
		return time.length() >= 16 ? time.substring(0, 16) : time;
	}
}
