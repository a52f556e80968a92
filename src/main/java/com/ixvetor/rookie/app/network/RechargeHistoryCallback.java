/*
 * Handles the reply to RechargeHistoryLoader's request. onStart shows a loading dialog if the
 * loader's showProgress is set, and success and failure both dismiss it. Every path ends in
 * exactly one listener call. A 200 reply calls onResult with the parsed RechargeRecordEntity list.
 * A network failure, a non-200 code or bad JSON shows a toast and then calls onError. The
 * listener's onStart is never called here.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.ixvetor.rookie.app.bean.RechargeRecordEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RechargeHistoryCallback extends
		com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final RechargeHistoryLoader owner;
	RechargeHistoryCallback(RechargeHistoryLoader loader){
		owner = loader;
	}
	@Override
	public void onLoading(long total, long current) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err),
				2000);
		if (owner.listener != null) {
			owner.listener.onError();
		}
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> resp) {
		ToastUtil.dismissLoading();
		String result = resp.result;
		try {
			JSONObject json = new JSONObject(result);
			String code = json.getString("code");

			if ("200".equals(code)) {
				List<RechargeRecordEntity> records = new ArrayList<RechargeRecordEntity>();// 充值记录列表

				// A 200 reply with an empty data array still calls onResult, with an empty list.
				JSONArray jsonArray = new JSONArray(json.getString("data"));

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jo = jsonArray.getJSONObject(i);
					RechargeRecordEntity record = new RechargeRecordEntity();
					record.setId(jo.getString("id"));
					record.setMoney(jo.getString("money"));
					record.setOrdername(jo.getString("ordername"));
					// The server keys else and overtime fill the remark and time fields.
					record.setRemark(jo.getString("else"));
					record.setTime(jo.getString("overtime"));
					records.add(record);
				}

				if (owner.listener != null) {
					owner.listener.onResult(records);
				}
				
			}else{
				String info = json.getString("info");
				ToastUtil.show(owner.context, info, 2000);
				if (owner.listener != null) {
					owner.listener.onError();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show(owner.context, "获取充值记录, 服务器数据解析失败",
					2000);
			if (owner.listener != null) {
				owner.listener.onError();
			}
		}
	}

	@Override
	public void onStart() {
		if(owner.showProgress){
			ToastUtil.showLoading(owner.context, "加载中...",true);
		}
	}
}
