/*
 * Parses one page of points records into RechargeRecordEntity rows for the request's
 * RechargeListener, serving both ScoreGainRecordRequest and its use-record subclass. Network
 * failure, a non-200 code and a parse error each show a toast and call onError. Only a well-formed
 * 200 reply calls onResult.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.RechargeRecordEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Points records; a record's points go into its money field, an exchange's title, type and status
 * (used records only) into their own.
 */
final class ScoreRecordCallback extends RequestCallBack<String> {

	final ScoreGainRecordRequest owner;

	ScoreRecordCallback(ScoreGainRecordRequest request) {
		owner = request;
	}

	@Override
	public void onLoading(long total, long current) {
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err), 2000);
		if (owner.listener != null) {
			owner.listener.onError();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			if (!"200".equals(json.getString("code"))) {
				ToastUtil.show(owner.context, json.getString("info"), 2000);
				if (owner.listener != null) {
					owner.listener.onError();
				}
				return;
			}
			List<RechargeRecordEntity> list = new ArrayList<RechargeRecordEntity>();
			JSONArray array = json.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject jo = array.getJSONObject(i);
				RechargeRecordEntity record = new RechargeRecordEntity();
				// id, score, ordername, remark and time are required. One missing key in any
				// record throws and drops the whole page.
				record.setId(jo.getString("id"));
				record.setMoney(jo.getString("score"));
				record.setOrdername(jo.getString("ordername"));
				record.setRemark(jo.getString("remark"));
				record.setTime(jo.getString("time"));
				// optString lets records lacking title, type or status parse instead of throwing.
				record.setTitle(jo.optString("title"));
				record.setType(jo.optString("type"));
				record.setStatus(jo.optString("status"));
				list.add(record);
			}
			if (owner.listener != null) {
				// An empty data array still gives onResult with an empty list, not onError.
				owner.listener.onResult(list);
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取积分记录,服务器数据解析失败", 2000);
			if (owner.listener != null) {
				owner.listener.onError();
			}
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		// The indicator shows only when showProgress is true, yet every reply and failure
		// dismisses it regardless.
		if (owner.showProgress) {
			ToastUtil.showLoading(owner.context, "加载中...", true);
		}
	}
}
