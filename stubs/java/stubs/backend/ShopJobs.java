package stubs.backend;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jobs of the menu/cart/checkout area:
 * product_stock (id → stock of the seed dish),
 * get_compound (ids = the cart's dish ids joined by ","; data = the combo groups of those dishes
 * [{name, max_num, items: [{id, name, size, saleprice, images}]}]; a seed dish's optional
 * "compound" is [{name, max_num (optional, default: number of choices), data: [{id, name}]}]),
 * order_food_add (create an order from items [{id, num}] priced from the seed, the coupon applied
 * and marked used, a first order's paytype offer (get_paytype_youhui) taken off, the address fields;
 * then paid as Backend.pay does for its paytype).
 */
final class ShopJobs {
	private ShopJobs() {
	}

	static void register(Backend b) {
		b.add("product_stock", r -> {
			JSONObject dish = r.state.dish(r.p("id"));
			if (dish == null) {
				throw new Fail("商品不存在");
			}
			JSONObject o = Backend.ok();
			o.put("id", dish.getString("id"));
			o.put("stock", dish.optString("stock", "0"));
			return o;
		});
		b.add("get_compound", r -> {
			JSONArray data = new JSONArray();
			Set<String> seen = new HashSet<String>();
			for (String id : r.p("ids").split(",")) {
				JSONObject dish = r.state.dish(id.trim());
				JSONArray groups = dish == null ? null : dish.optJSONArray("compound");
				for (int g = 0; groups != null && g < groups.length(); g++) {
					JSONObject group = groups.getJSONObject(g);
					if (!seen.add(group.getString("name"))) {
						continue;
					}
					JSONArray choices = group.getJSONArray("data");
					JSONArray items = new JSONArray();
					for (int i = 0; i < choices.length(); i++) {
						JSONObject choice = r.state.dish(choices.getJSONObject(i).getString("id"));
						if (choice != null) {
							items.put(Backend.copy(choice, "id", "name", "size", "saleprice", "images"));
						}
					}
					JSONObject out = new JSONObject();
					out.put("name", group.getString("name"));
					out.put("max_num", group.optString("max_num", String.valueOf(items.length())));
					out.put("items", items);
					data.put(out);
				}
			}
			JSONObject o = Backend.ok();
			o.put("data", data);
			return o;
		});
		b.add("order_food_add", ShopJobs::orderFoodAdd);
	}

	private static JSONObject orderFoodAdd(Req r) throws Fail, JSONException {
		JSONObject user = r.user();
		String loginname = user.getString("loginname");
		JSONArray sent;
		try {
			sent = new JSONArray(r.p("items"));
		} catch (JSONException e) {
			throw new Fail("订单商品无效");
		}
		if (sent.length() == 0) {
			throw new Fail("购物车为空");
		}
		JSONArray items = new JSONArray();
		BigDecimal total = BigDecimal.ZERO;
		for (int i = 0; i < sent.length(); i++) {
			JSONObject line = sent.getJSONObject(i);
			JSONObject dish = r.state.dish(line.optString("id"));
			int num = Integer.parseInt(line.optString("num", "0"));
			if (dish == null || num <= 0) {
				throw new Fail("订单商品无效");
			}
			JSONObject item = new JSONObject();
			item.put("id", dish.getString("id"));
			item.put("productname", dish.getString("name"));
			item.put("saleprice", dish.getString("saleprice"));
			item.put("num", String.valueOf(num));
			item.put("images", dish.optString("images"));
			item.put("scored", "0");
			items.put(item);
			total = total.add(Backend.num(dish.getString("saleprice")).multiply(new BigDecimal(num)));
		}
		JSONObject coupon = null;
		if (r.p("couponid").length() > 0) {
			for (JSONObject c : r.state.validCoupons(loginname)) {
				if (c.getString("id").equals(r.p("couponid"))) {
					coupon = c;
				}
			}
			if (coupon == null || total.compareTo(Backend.num(coupon.optString("min_money"))) < 0) {
				throw new Fail("优惠券不可用");
			}
			total = total.subtract(Backend.num(coupon.optString("money"))).max(BigDecimal.ZERO);
		}
		JSONArray offers = r.state.seed.getJSONArray("paytype_youhui");
		boolean first = r.state.of(r.state.orders, loginname).isEmpty();
		for (int i = 0; first && i < offers.length(); i++) {
			if (offers.getJSONObject(i).optString("paytype").equals(r.p("paytype"))) {
				total = total.subtract(Backend.num(offers.getJSONObject(i).optString("money"))).max(BigDecimal.ZERO);
			}
		}
		JSONObject order = new JSONObject();
		order.put("id", String.valueOf(r.state.nextId()));
		order.put("ordername", r.state.newOrdername());
		order.put("loginname", loginname);
		order.put("kid", r.p("kid"));
		order.put("state", "1");
		order.put("time", String.valueOf(System.currentTimeMillis()));
		order.put("alltotal", Backend.money(total));
		order.put("remark", r.p("remark"));
		order.put("sendtime", r.p("sendtime").length() == 0 ? "尽快送达" : r.p("sendtime"));
		order.put("username", r.p("username"));
		order.put("mobile", r.p("mobile"));
		order.put("address", r.p("address"));
		order.put("couponid", coupon == null ? "" : coupon.getString("id"));
		order.put("items", items);
		// Fails before anything is kept when the balance is short.
		JSONObject reply = r.backend.pay(user, order, r.p("paytype"));
		r.state.orders.add(order);
		if (coupon != null) {
			coupon.put("used", "1");
		}
		return reply;
	}
}
