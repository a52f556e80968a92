package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jobs of the order area: the order list by period, one order's detail, the address list.
 * Order states: see State.
 */
final class OrderJobs {
	static void register(Backend b) {
		b.add("order_food_list", new Job() {
			@Override
			public JSONObject run(Req r) throws Fail, JSONException {
				return list(r);
			}
		});
		b.add("order_food_show", new Job() {
			@Override
			public JSONObject run(Req r) throws Fail, JSONException {
				return show(r);
			}
		});
		b.add("common_contact_list", new Job() {
			@Override
			public JSONObject run(Req r) throws Fail, JSONException {
				JSONObject reply = Backend.ok();
				reply.put("data", Backend.array(r.state.of(r.state.contacts, r.user().getString("loginname"))));
				return reply;
			}
		});
	}

	/**
	 * The user's orders of the period timesolt (Backend.inPeriod), newest first: all of them without
	 * a lastid, else one page (Backend.page) after the order whose id is lastid.
	 */
	static JSONObject list(Req r) throws Fail, JSONException {
		List<JSONObject> orders = new ArrayList<JSONObject>();
		for (JSONObject o : r.state.of(r.state.orders, r.user().getString("loginname"))) {
			if (Backend.inPeriod(Long.parseLong(o.getString("time")), r.p("timesolt"))) {
				orders.add(o);
			}
		}
		JSONArray data = new JSONArray();
		orders = Backend.newestFirst(orders, "time");
		for (JSONObject o : r.p("lastid").isEmpty() ? orders : Backend.page(orders, "id", r.p("lastid"))) {
			JSONObject row = new JSONObject();
			row.put("id", o.optString("id"));
			row.put("ordername", o.getString("ordername"));
			row.put("time", time(o));
			row.put("state_show", stateName(o.getString("state")));
			row.put("alltotal", o.getString("alltotal"));
			StringBuilder content = new StringBuilder();
			JSONArray items = o.getJSONArray("items");
			for (int k = 0; k < items.length(); k++) {
				JSONObject item = items.getJSONObject(k);
				content.append(k > 0 ? "、" : "").append(item.getString("productname")).append("×")
						.append(item.getString("num"));
			}
			row.put("content", content.toString());
			data.put(row);
		}
		JSONObject reply = Backend.ok();
		reply.put("count", String.valueOf(data.length()));
		reply.put("data", data);
		return reply;
	}

	/** One order of the user, with its items and its tracking steps (newest step first). */
	static JSONObject show(Req r) throws Fail, JSONException {
		String loginname = r.user().getString("loginname");
		JSONObject o = r.state.order(r.p("ordername"));
		if (o == null || !o.optString("loginname").equals(loginname)) {
			throw new Fail("订单不存在");
		}
		String state = o.getString("state");
		JSONObject reply = Backend.ok();
		for (String f : new String[] { "ordername", "state", "alltotal", "username", "mobile", "address",
				"remark", "sendtime" }) {
			reply.put(f, o.optString(f));
		}
		reply.put("state_show", stateName(state));
		reply.put("time", time(o));
		reply.put("paytype", payName(o.optString("paytype")));
		reply.put("items", o.getJSONArray("items"));
		JSONArray steps = new JSONArray();
		steps.put(step("订单已提交", time(o)));
		if ("1".equals(state)) {
			steps.put(step("等待支付", ""));
		}
		if (in(state, "9", "2", "3", "4")) {
			steps.put(step("订单已支付", ""));
		}
		if (in(state, "2", "3", "4")) {
			steps.put(step("商家已接单，配送中", ""));
		}
		if (in(state, "3", "4")) {
			steps.put(step("订单已完成", ""));
		}
		if ("10".equals(state)) {
			steps.put(step("订单已取消", ""));
		}
		JSONArray newestFirst = new JSONArray();
		for (int i = steps.length() - 1; i >= 0; i--) {
			newestFirst.put(steps.get(i));
		}
		reply.put("genzong", newestFirst);
		return reply;
	}

	private static boolean in(String state, String... states) {
		return java.util.Arrays.asList(states).contains(state);
	}

	private static JSONObject step(String title, String time) throws JSONException {
		JSONObject s = new JSONObject();
		s.put("title", title);
		s.put("time", time);
		return s;
	}

	static String time(JSONObject o) throws JSONException {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(o.getString("time"))));
	}

	static String payName(String paytype) {
		return "Alipay".equals(paytype) ? "支付宝" : "Weixin".equals(paytype) ? "微信" : "账户余额";
	}

	static String stateName(String state) {
		switch (state) {
		case "1":
			return "待支付";
		case "9":
			return "已支付，等待接单";
		case "2":
			return "配送中";
		case "3":
			return "已完成";
		case "4":
			return "已评价";
		case "10":
			return "已取消";
		case "0":
			return "处理中";
		default:
			return "已关闭";
		}
	}
}
