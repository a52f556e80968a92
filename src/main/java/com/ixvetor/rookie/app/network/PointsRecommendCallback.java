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
				List<JiFenTuijianEntity> payTypeYouHuiList = new ArrayList<JiFenTuijianEntity>();
				String data = json.getString("data");
				if(!StringUtils.isEmpty(data)){
					JSONArray jsonArry = new JSONArray(data);
					for (int i = 0; i < jsonArry.length(); i++) {
						JiFenTuijianEntity ptype = new JiFenTuijianEntity();
						JSONObject jo = (JSONObject) jsonArry.get(i);
						ptype.setId(jo.getString("id"));
						ptype.setImages(jo.getString("images"));
						ptype.setImagesa(jo.getString("imagesa"));
						ptype.setTitle(jo.getString("title"));
						ptype.setScore(jo.getString("score"));
						ptype.setType(jo.getString("type"));
						ptype.setDescription(jo.getString("description"));
						payTypeYouHuiList.add(ptype);
					}
				}
				if(owner.listener!=null)
					owner.listener.onResult(payTypeYouHuiList);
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
