package stubs.backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Jobs of the main frame and about page:
 * get_kitchen_info (kid): kid, name, isopen ("1" open), phone, sendtime, data = the kitchen's
 * dishes in menu order, at most 10 (the home tab's hot dishes);
 * get_share_info: share_title, share_url, share_content, share_images (seed "share").
 */
final class MiscJobs {
	static void register(Backend b) {
		b.add("get_kitchen_info", r -> {
			JSONObject k = r.state.kitchen(r.p("kid"));
			if (k == null) {
				throw new Fail("厨房不存在");
			}
			JSONObject o = Backend.copy(k, "kid", "name", "isopen", "phone", "sendtime");
			o.put("code", "200");
			JSONArray data = new JSONArray();
			JSONArray menu = k.getJSONArray("menu");
			for (int c = 0; c < menu.length() && data.length() < 10; c++) {
				JSONArray dishes = menu.getJSONObject(c).getJSONArray("data");
				for (int d = 0; d < dishes.length() && data.length() < 10; d++) {
					data.put(Backend.copy(dishes.getJSONObject(d), "id", "name", "size", "saleprice", "images",
							"clsid", "stock", "scorenum", "detail_url"));
					Backend.put(data.getJSONObject(data.length() - 1), "scorenum", String.valueOf(CatalogJobs.reviewCount(r.state, dishes.getJSONObject(d).getString("id"))));
				}
			}
			o.put("data", data);
			return o;
		});
		b.add("get_share_info", r -> {
			JSONObject o = Backend.copy(r.state.seed.getJSONObject("share"), "share_title", "share_url",
					"share_content", "share_images");
			o.put("code", "200");
			return o;
		});
	}
}
