/*
 * Handles the reply to PointsRecommendLoader's hot exchange list request, which arrives through
 * HttpCallback. A 200 reply becomes JiFenTuijianEntity items passed straight to the listener.
 * Network errors and non-200 codes post toast tasks through runOnUiThread, and a parse failure
 * posts EmptyTask, which shows nothing. The loader's context must be an Activity for those casts.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import com.ixvetor.rookie.app.bean.JiFenTuijianEntity;
import com.ixvetor.rookie.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PointsRecommendCallback implements HttpCallback{

	final PointsRecommendLoader owner;
	PointsRecommendCallback(PointsRecommendLoader loader){
		owner = loader;
	}
	@Override
	public void onNetworkError() {
		//如果不是在UI线程中的异常，显示要加上开启线程
		((Activity)owner.context).runOnUiThread(new NetErrorToastTask(this));
	}
	
	@Override
	public void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			String code = json.getString("code");
			if ("200".equals(code)) {
				//成功获取数据
				List<JiFenTuijianEntity> items = new ArrayList<JiFenTuijianEntity>();
				String data = json.getString("data");
				// An empty data string still counts as success: the listener gets an empty list
				// instead of no call.
				if(!StringUtils.isEmpty(data)){
					JSONArray jsonArry = new JSONArray(data);
					for (int i = 0; i < jsonArry.length(); i++) {
						JiFenTuijianEntity item = new JiFenTuijianEntity();
						// A non-object entry raises ClassCastException rather than JSONException,
						// so the catch below does not handle that case.
						JSONObject jo = (JSONObject) jsonArry.get(i);
						item.setId(jo.getString("id"));
						item.setImages(jo.getString("images"));
						item.setImagesa(jo.getString("imagesa"));
						item.setTitle(jo.getString("title"));
						item.setScore(jo.getString("score"));
						item.setType(jo.getString("type"));
						item.setDescription(jo.getString("description"));
						items.add(item);
					}
				}
				if(owner.listener!=null)
					owner.listener.onResult(items);
				return;
			}else{
				String info = json.getString("info");
				((Activity)owner.context).runOnUiThread(new ErrorToastTask(this,info));
			}
		}catch (JSONException e) {
			((Activity)owner.context).runOnUiThread(new EmptyTask(this));
			e.printStackTrace();
		}
	}
	
}
