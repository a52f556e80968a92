/*
 * Handles the reply to PayTypeYouHuiLoader's pay-type discount request. A 200 reply with data
 * becomes a list of PayTypeYouHuiEntity items, which is saved on the AppContext and handed to the
 * listener. Network errors, non-200 codes and parse failures each post their own toast task to the
 * UI thread. Every toast path casts the loader's context to Activity, so that context must be an
 * Activity.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import com.ixvetor.rookie.app.bean.PayTypeYouHuiEntity;
import com.ixvetor.rookie.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PayTypeYouHuiCallback implements HttpCallback{

	final PayTypeYouHuiLoader owner;
	PayTypeYouHuiCallback(PayTypeYouHuiLoader loader){
		owner = loader;
	}
	@Override
	public void onNetworkError() {
		ToastUtil.dismissLoading();
		((Activity)owner.context).runOnUiThread(new PayTypeNetErrorTask(this));
	}
	
	@Override
	public void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			String code = json.getString("code");
			// A 200 reply without a data key falls through to the end with no listener call and no
			// toast.
			if ("200".equals(code)) {
				//成功获取数据
				if(json.has("data")){
					String data = json.getString("data");
					JSONArray jsonArry = new JSONArray(data);
					List<PayTypeYouHuiEntity> payTypeYouHuiList = new ArrayList<PayTypeYouHuiEntity>();
					for (int i = 0; i < jsonArry.length(); i++) {
						JSONObject jo = jsonArry.getJSONObject(i);
						PayTypeYouHuiEntity ptype = new PayTypeYouHuiEntity();
						ptype.setContent(jo.getString("content"));
						ptype.setIsfirst(jo.getString("isfirst"));
						ptype.setMoney(jo.getString("money"));
						ptype.setPaytype(jo.getString("paytype"));
						payTypeYouHuiList.add(ptype);
					}
					// The list is saved before the listener runs. The listener is called directly
					// on the thread that delivered onResponse, not posted through runOnUiThread.
					owner.appContext.savePayTypeYouHui(payTypeYouHuiList);
					if(owner.listener!=null)
						owner.listener.onResult(payTypeYouHuiList);
					return ;
				}
			}else{
				String info = json.getString("info");
				((Activity)owner.context).runOnUiThread(new PayTypeErrorToastTask(this,info));
			}
		}catch (JSONException e) {
			((Activity)owner.context).runOnUiThread(new PayTypeDataErrorTask(this));
			e.printStackTrace();
		}
	}
	
}
