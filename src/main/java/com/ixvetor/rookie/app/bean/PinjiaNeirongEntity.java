/*
 * Keeps a dish's score and count as strings and turns the review JSON array into PinjiaItemEntity
 * rows.
 */
package com.ixvetor.rookie.app.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A dish's reviews: average score, count and the rows (parsed from the "data" JSON text).
 */
public class PinjiaNeirongEntity {
	private String score;
	private String scorenum;
	/**
	 * Starts empty and setPinjiaList always stores a new list, so the getter never returns null.
	 */
	private List<PinjiaItemEntity> pinjiaList = new ArrayList<PinjiaItemEntity>();

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getScorenum() {
		return scorenum;
	}

	public void setScorenum(String scorenum) {
		this.scorenum = scorenum;
	}

	public List<PinjiaItemEntity> getPinjiaList() {
		return pinjiaList;
	}

	public void setPinjiaList(String json) throws JSONException {
		// Built aside and assigned last, so a JSONException (text not an array, an element not an
		// object, a missing key) leaves the old list in place.
		List<PinjiaItemEntity> list = new ArrayList<PinjiaItemEntity>();
		JSONArray array = new JSONArray(json);
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			PinjiaItemEntity item = new PinjiaItemEntity();
			item.pingjia_ren = o.getString("pingjia_ren");
			item.pingjia_time = o.getString("pingjia_time");
			item.pingjia_ren_content = o.getString("pingjia_ren_content");
			item.pingjia_grade = o.getString("pingjia_grade");
			list.add(item);
		}
		pinjiaList = list;
	}
}
